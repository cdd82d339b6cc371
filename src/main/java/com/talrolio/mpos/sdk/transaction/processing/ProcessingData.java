package com.talrolio.mpos.sdk.transaction.processing;

import com.app.options.CardFeatureData;
import com.galvevik.status.TransactionStatusInformation;
import com.gardatia.card.CardRecord;
import com.sdk.records.RecordSet;
import com.galvevik.verification.TerminalVerificationResults;
import com.s.carddata.AnalysisFlags;
import com.s.hex.HexEncoder;
import com.s.tags.TagStore;
import com.sdk.cvm.CardQualifiers;
import com.sdk.cvm.CcvData;
import com.sdk.gpo.GetProcessingOptionsResponse;
import com.sdk.select.SelectApplicationResponse;
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;

import emv.AdminOverlayRetry;
import emv.candidate.CardCandidate;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What a transaction's steps work on: the card's cryptogram information, its transaction qualifiers and
 * CCV data, the reader's transaction qualifiers, the candidate list, and the terminal verification
 * results, transaction status information and outcome parameters the steps set.
 */
public final class ProcessingData {
    @NotNull
    private final TerminalVerificationResults verificationResults = new TerminalVerificationResults();
    @NotNull
    private final TransactionStatusInformation statusInformation = new TransactionStatusInformation();
    @NotNull
    private final AnalysisFlags cryptogramInformation;
    @NotNull
    private final CardQualifiers cardQualifiers;
    @NotNull
    private final TerminalTransactionQualifiers transactionQualifiers;
    @NotNull
    private final CcvData ccvData;
    /** Set by the CVM steps (the CVM and the message of the outcome). */
    @Nullable
    public OutcomeParameters outcomeParameters;
    /** The pre-processing indicators of each combination (set when the pre-processing checks end). */
    @Nullable
    public Dashboard preProcessingData;
    /** The entry point's candidate list (set once the combinations are selected). */
    @Nullable
    public AdminOverlayRetry candidateList;
    /** The outcome restarts the transaction (the candidate list is then kept). */
    public boolean restart;
    /** The reader has a display to show messages on. */
    public boolean canDisplay;
    /** The card's data objects read so far outside its records (its GET PROCESSING OPTIONS answer...), by tag. */
    @NotNull
    private final Map<String, Tlv> cardData = new LinkedHashMap<>();
    /** The data objects of the card's records (READ RECORD), by tag. */
    @NotNull
    private final Map<String, Tlv> recordData = new LinkedHashMap<>();
    /** The terminal exception file: the PANs of cards the terminal does not accept. */
    @NotNull
    public List<byte[]> exceptionFile = Collections.emptyList();
    /** Requests the card's data made of the reader (online PIN, CVM, online authorisation); cleared before the card's records are checked. */
    public boolean pinRequested;
    public boolean cvmRequested;
    public boolean onlineRequested;
    /** The optional features the card supports, once read from the card. */
    @Nullable
    public CardFeatureData cardFeatures;
    /** The optional features enabled for the transaction (both card and terminal support them): data storage, extended logging, the third one. */
    public boolean K;
    public boolean L;
    public boolean M;
    /** The card's data storage version, null until the card gave one. */
    @Nullable
    public Tlv dataStorageVersion;
    /** The data storage state. */
    @NotNull
    public final b_2 N = new b_2();
    /** The card's answer to GET PROCESSING OPTIONS, null until it gave one. */
    @Nullable
    public GetProcessingOptionsResponse k;
    /** The card's answer to the SELECT of the candidate being selected (final selection), null until it gave one. */
    @Nullable
    public SelectApplicationResponse j;
    /** The card's data storage, null when the transaction uses none. */
    @Nullable
    public DataStorage b;
    /** The data objects sent with GET PROCESSING OPTIONS (the PDOL related data), empty until filled. */
    @NotNull
    public TagStore tagStore = new TagStore(new ArrayList<>());
    /** The application usage control could not be checked (the card gave no AUC or no issuer country code). */
    public boolean P;
    /** The terminal's unpredictable number (9F37): four random bytes of this transaction, signed by the card in DDA and CDA. */
    @NotNull
    public final byte[] unpredictableNumber = ByteBuffer.allocate(4).putInt(new SecureRandom().nextInt()).array();
    /** The records read for offline data authentication, by AFL entry in AFL order. */
    @NotNull
    public final List<RecordSet> l = new ArrayList<>();
    /** The terminal's data storage record of this card, null when it keeps none. */
    @Nullable
    public CardRecord cardRecord;
    /** The ICC dynamic number (9F4C) recovered by offline data authentication, null until then. */
    @Nullable
    public byte[] x;
    /** The terminal data the card was sent for its cryptogram (the DOL values CDA's transaction data hash covers). */
    @NotNull
    private final ByteArrayOutputStream transactionDataStream = new ByteArrayOutputStream();

    public ProcessingData(@NotNull AnalysisFlags cryptogramInformation, @NotNull CardQualifiers cardQualifiers,
            @NotNull TerminalTransactionQualifiers transactionQualifiers, @NotNull CcvData ccvData) {
        this.cryptogramInformation = cryptogramInformation;
        this.cardQualifiers = cardQualifiers;
        this.transactionQualifiers = transactionQualifiers;
        this.ccvData = ccvData;
    }

    /** The transaction status information (9B). */
    @NotNull
    public final TransactionStatusInformation i() {
        return statusInformation;
    }

    /** The terminal data the card was sent for its cryptogram, in the order it was sent. */
    @NotNull
    public final ByteArrayOutputStream transactionDataStream() {
        return transactionDataStream;
    }

    /** The TVR (95). */
    @NotNull
    public final TerminalVerificationResults j() {
        return verificationResults;
    }

    /** The card transaction qualifiers (CTQ). */
    @NotNull
    public final CardQualifiers k() {
        return cardQualifiers;
    }

    /** The reader's terminal transaction qualifiers (TTQ, 9F66). */
    @NotNull
    public final TerminalTransactionQualifiers l() {
        return transactionQualifiers;
    }

    /** The card's CCV data. */
    @NotNull
    public final CcvData getCcvData() {
        return ccvData;
    }

    /** The optional features the card supports, null until read. */
    @Nullable
    public final CardFeatureData q() {
        return cardFeatures;
    }

    /** The data objects sent with GET PROCESSING OPTIONS. */
    @NotNull
    public final TagStore e() {
        return tagStore;
    }

    /** The card's data storage version, null until the card gave one. */
    @Nullable
    public final Tlv o() {
        return dataStorageVersion;
    }

    /** The card's data object of the tag, null when the card gave none. */
    @Nullable
    public final Tlv d(@NotNull String tag) {
        Tlv tlv = cardData.get(tag);
        return tlv != null ? tlv : recordData.get(tag);
    }

    /** The card's data objects read so far outside its records (the record checks compare its records with them). */
    @NotNull
    public final List<Tlv> h() {
        return new ArrayList<>(cardData.values());
    }

    /** Keeps a data object the card gave (a later one of the same tag replaces it). */
    public final void addCardData(@NotNull Tlv tlv) {
        cardData.put(tlv.getTag(), tlv);
    }

    /** Keeps a data object of one of the card's records. */
    public final void addRecordData(@NotNull Tlv tlv) {
        recordData.put(tlv.getTag(), tlv);
    }

    /** The card's application effective date (5F25), null when the card gave none (or no valid date). */
    @Nullable
    public final Date getApplicationEffectiveDate() {
        return dateOf(Billing.APPLICATION_EFFECTIVE_DATE);
    }

    /** The card's application expiration date (5F24), null when the card gave none (or no valid date). */
    @Nullable
    public final Date getApplicationExpirationDate() {
        return dateOf(Billing.APPLICATION_EXPIRATION_DATE);
    }

    /** The card's PAN (5A), null when the card gave none. */
    @Nullable
    public final byte[] getPan() {
        Tlv pan = d(Billing.APPLICATION_PRIMARY_ACCOUNT_NUMBER_PAN.Billing());
        return pan != null ? pan.getContent() : null;
    }

    /** A date of the card's data (format n6, YYMMDD), at the start of its day as the transaction date. */
    @Nullable
    private Date dateOf(@NotNull Billing tag) {
        Tlv date = d(tag.Billing());
        String digits = date != null && date.getContent() != null ? HexEncoder.encode(date.getContent()) : "";
        SimpleDateFormat format = new SimpleDateFormat("yyMMdd", Locale.US);
        format.setLenient(false);
        try {
            // EMV years: 50 to 99 are 1950 to 1999, 00 to 49 are 2000 to 2049.
            format.set2DigitYearStart(new SimpleDateFormat("yyyy", Locale.US).parse("1950"));
            return digits.length() == 6 ? format.parse(digits) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    /** The cryptogram information data (9F27). */
    @NotNull
    public final AnalysisFlags n() {
        return cryptogramInformation;
    }

    /**
     * The pre-processing indicators of the combination the selected candidate comes from (EMV Book
     * B: its AID begins with the combination's AID and its kernel is the combination's), or null
     * before final selection. A candidate holds its ADF name first and its kernel identifier third
     * (as com.s.ap.AddCandidate builds it).
     */
    @Nullable
    public final a_2 m() {
        CardCandidate candidate = candidateList != null ? candidateList.current : null;
        if (preProcessingData == null || candidate == null) {
            return null;
        }
        for (Pair<CombinationConfiguration, a_2> combination : preProcessingData.a) {
            String aid = combination.getFirst().getApplicationIdentifier();
            if (aid != null && candidate.getKernelId().startsWith(aid)
                    && candidate.getLabel().equals(combination.getFirst().getKernelId())) {
                return combination.getSecond();
            }
        }
        return null;
    }
}
