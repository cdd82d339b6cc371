package com.talrolio.mpos.sdk.cardreader.config;

import com.s.amount.Amount;

import org.jetbrains.annotations.Nullable;

/**
 * The reader's settings for one combination of application (AID) and kernel: its limits and the
 * TTQ it starts from. Each limit may be absent.
 */
public final class CombinationConfiguration {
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
            @Nullable TerminalTransactionQualifiers terminalTransactionQualifiers,
            @Nullable Amount readerContactlessTransactionLimit,
            @Nullable Amount readerContactlessFloorLimit,
            @Nullable Amount terminalFloorLimit,
            @Nullable Amount readerCvmRequiredLimit
    ) {
        this.terminalTransactionQualifiers = terminalTransactionQualifiers;
        this.readerContactlessTransactionLimit = readerContactlessTransactionLimit;
        this.readerContactlessFloorLimit = readerContactlessFloorLimit;
        this.terminalFloorLimit = terminalFloorLimit;
        this.readerCvmRequiredLimit = readerCvmRequiredLimit;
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
