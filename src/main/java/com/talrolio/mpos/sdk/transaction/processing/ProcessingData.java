package com.talrolio.mpos.sdk.transaction.processing;

import com.galvevik.status.TransactionStatusInformation;
import com.galvevik.verification.TerminalVerificationResults;
import com.s.carddata.AnalysisFlags;
import com.sdk.cvm.CardQualifiers;
import com.sdk.cvm.CcvData;
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;

import emv.AdminOverlayRetry;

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
    /** The entry point's candidate list (set once the combinations are selected). */
    @Nullable
    public AdminOverlayRetry candidateList;
    /** The outcome restarts the transaction (the candidate list is then kept). */
    public boolean restart;
    /** The reader has a display to show messages on. */
    public boolean canDisplay;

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

    /** The cryptogram information data (9F27). */
    @NotNull
    public final AnalysisFlags n() {
        return cryptogramInformation;
    }
}
