package com.talrolio.mpos.sdk.transaction.processing;

import com.galvevik.verification.TerminalVerificationResults;
import com.s.carddata.AnalysisFlags;
import com.sdk.cvm.CardQualifiers;

import org.jetbrains.annotations.NotNull;

/**
 * What a transaction's steps work on: the card's cryptogram information, its transaction qualifiers and
 * the terminal verification results the checks set.
 */
public final class ProcessingData {
    @NotNull
    private final TerminalVerificationResults verificationResults = new TerminalVerificationResults();
    @NotNull
    private final AnalysisFlags cryptogramInformation;
    @NotNull
    private final CardQualifiers cardQualifiers;

    public ProcessingData(@NotNull AnalysisFlags cryptogramInformation, @NotNull CardQualifiers cardQualifiers) {
        this.cryptogramInformation = cryptogramInformation;
        this.cardQualifiers = cardQualifiers;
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

    /** The cryptogram information data (9F27). */
    @NotNull
    public final AnalysisFlags n() {
        return cryptogramInformation;
    }
}
