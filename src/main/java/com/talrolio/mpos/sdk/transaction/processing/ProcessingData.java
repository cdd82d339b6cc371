package com.talrolio.mpos.sdk.transaction.processing;

import com.galvevik.verification.TerminalVerificationResults;
import com.gardatia.settings.KernelSettings;
import com.s.carddata.AnalysisFlags;

import org.jetbrains.annotations.NotNull;

/**
 * What a transaction's steps work on: the card's cryptogram information, the kernel's settings and
 * the terminal verification results the checks set.
 */
public final class ProcessingData {
    @NotNull
    private final TerminalVerificationResults verificationResults = new TerminalVerificationResults();
    @NotNull
    private final AnalysisFlags cryptogramInformation;
    @NotNull
    private final KernelSettings kernelSettings;

    public ProcessingData(@NotNull AnalysisFlags cryptogramInformation, @NotNull KernelSettings kernelSettings) {
        this.cryptogramInformation = cryptogramInformation;
        this.kernelSettings = kernelSettings;
    }

    /** The TVR (95). */
    @NotNull
    public final TerminalVerificationResults j() {
        return verificationResults;
    }

    @NotNull
    public final KernelSettings k() {
        return kernelSettings;
    }

    /** The cryptogram information data (9F27). */
    @NotNull
    public final AnalysisFlags n() {
        return cryptogramInformation;
    }
}
