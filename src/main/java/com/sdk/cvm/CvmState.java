package com.sdk.cvm;

import com.galvevik.status.TransactionStatusInformation;
import com.galvevik.verification.TerminalVerificationResults;
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;

import org.jetbrains.annotations.NotNull;

/**
 * What the CVM steps decide from: the reader's and the card's transaction qualifiers, and the
 * transaction status information and TVR they mark.
 */
public final class CvmState {
    @NotNull
    public final TerminalTransactionQualifiers transactionQualifiers;
    @NotNull
    public final CardQualifiers cardQualifiers;
    /** Where the steps mark that cardholder verification was performed. */
    @NotNull
    public final TransactionStatusInformation cvmMarker;
    @NotNull
    public final TerminalVerificationResults verificationResults;

    public CvmState(@NotNull TerminalTransactionQualifiers transactionQualifiers, @NotNull CardQualifiers cardQualifiers,
            @NotNull TransactionStatusInformation cvmMarker, @NotNull TerminalVerificationResults verificationResults) {
        this.transactionQualifiers = transactionQualifiers;
        this.cardQualifiers = cardQualifiers;
        this.cvmMarker = cvmMarker;
        this.verificationResults = verificationResults;
    }
}
