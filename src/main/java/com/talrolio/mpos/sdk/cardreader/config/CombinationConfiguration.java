package com.talrolio.mpos.sdk.cardreader.config;

import com.s.amount.Amount;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The reader's settings for one combination of application (AID) and kernel: the AID, the kernel id,
 * extended selection, its limits and the TTQ it starts from. Each limit may be absent.
 */
public final class CombinationConfiguration {
    @NotNull
    private final String applicationIdentifier;
    @NotNull
    private final String kernelId;
    @Nullable
    private final Boolean extendedSelectionSupportFlag;
    @Nullable
    private final TerminalTransactionQualifiers terminalTransactionQualifiers;
    @Nullable
    private final Amount readerContactlessTransactionLimit;
    @Nullable
    private final Amount readerContactlessFloorLimit;
    @Nullable
    private final Amount terminalFloorLimit;
    @Nullable
    private final Amount readerCvmRequiredLimit;

    public CombinationConfiguration(
            @NotNull String applicationIdentifier,
            @NotNull String kernelId,
            @Nullable Boolean extendedSelectionSupportFlag,
            @Nullable TerminalTransactionQualifiers terminalTransactionQualifiers,
            @Nullable Amount readerContactlessTransactionLimit,
            @Nullable Amount readerContactlessFloorLimit,
            @Nullable Amount terminalFloorLimit,
            @Nullable Amount readerCvmRequiredLimit
    ) {
        this.applicationIdentifier = applicationIdentifier;
        this.kernelId = kernelId;
        this.extendedSelectionSupportFlag = extendedSelectionSupportFlag;
        this.terminalTransactionQualifiers = terminalTransactionQualifiers;
        this.readerContactlessTransactionLimit = readerContactlessTransactionLimit;
        this.readerContactlessFloorLimit = readerContactlessFloorLimit;
        this.terminalFloorLimit = terminalFloorLimit;
        this.readerCvmRequiredLimit = readerCvmRequiredLimit;
    }

    /**
     * The combination's AID as upper-case hex.
     */
    @NotNull
    public final String getApplicationIdentifier() {
        return applicationIdentifier;
    }

    @NotNull
    public final String getKernelId() {
        return kernelId;
    }

    /**
     * Whether partial AID matching (extended selection) is on; absent counts as off.
     */
    @Nullable
    public final Boolean getExtendedSelectionSupportFlag() {
        return extendedSelectionSupportFlag;
    }

    @Nullable
    public final TerminalTransactionQualifiers getTerminalTransactionQualifiers() {
        return terminalTransactionQualifiers;
    }

    @Nullable
    public final Amount getReaderContactlessTransactionLimit() {
        return readerContactlessTransactionLimit;
    }

    @Nullable
    public final Amount getReaderContactlessFloorLimit() {
        return readerContactlessFloorLimit;
    }

    @Nullable
    public final Amount getTerminalFloorLimit() {
        return terminalFloorLimit;
    }

    @Nullable
    public final Amount getReaderCvmRequiredLimit() {
        return readerCvmRequiredLimit;
    }
}
