package com.talrolio.mpos.sdk.cardreader.config;

import com.s.amount.Amount;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The reader's settings for one combination of application (AID) and kernel: the AID, the kernel id,
 * extended selection, its limits and the TTQ it starts from, and the kernel features it supports
 * (deferred authorisation, data storage, extended logging, torn transaction recovery) with the data
 * containers to read, and its status check and zero amount flags. Each limit and flag may be absent.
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
    private final boolean deferredAuthorizationSupported;
    private final boolean dataStorageSupported;
    private final boolean extendedLoggingSupported;
    private final boolean tearingRecoverySupported;
    @Nullable
    private final List<Tlv> dataContainerReadList;
    @Nullable
    private final Boolean statusCheckSupported;
    @Nullable
    private final Boolean zeroAmountAllowed;
    @Nullable
    private final Boolean zeroAmountAllowedForOfflineAllowed;

    public CombinationConfiguration(
            @NotNull String applicationIdentifier,
            @NotNull String kernelId,
            @Nullable Boolean extendedSelectionSupportFlag,
            @Nullable TerminalTransactionQualifiers terminalTransactionQualifiers,
            @Nullable Amount readerContactlessTransactionLimit,
            @Nullable Amount readerContactlessFloorLimit,
            @Nullable Amount terminalFloorLimit,
            @Nullable Amount readerCvmRequiredLimit,
            boolean deferredAuthorizationSupported,
            boolean dataStorageSupported,
            boolean extendedLoggingSupported,
            boolean tearingRecoverySupported,
            @Nullable List<Tlv> dataContainerReadList,
            @Nullable Boolean statusCheckSupported,
            @Nullable Boolean zeroAmountAllowed,
            @Nullable Boolean zeroAmountAllowedForOfflineAllowed
    ) {
        this.applicationIdentifier = applicationIdentifier;
        this.kernelId = kernelId;
        this.extendedSelectionSupportFlag = extendedSelectionSupportFlag;
        this.terminalTransactionQualifiers = terminalTransactionQualifiers;
        this.readerContactlessTransactionLimit = readerContactlessTransactionLimit;
        this.readerContactlessFloorLimit = readerContactlessFloorLimit;
        this.terminalFloorLimit = terminalFloorLimit;
        this.readerCvmRequiredLimit = readerCvmRequiredLimit;
        this.deferredAuthorizationSupported = deferredAuthorizationSupported;
        this.dataStorageSupported = dataStorageSupported;
        this.extendedLoggingSupported = extendedLoggingSupported;
        this.tearingRecoverySupported = tearingRecoverySupported;
        this.dataContainerReadList = dataContainerReadList;
        this.statusCheckSupported = statusCheckSupported;
        this.zeroAmountAllowed = zeroAmountAllowed;
        this.zeroAmountAllowedForOfflineAllowed = zeroAmountAllowedForOfflineAllowed;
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

    public final boolean getDeferredAuthorizationSupported() {
        return deferredAuthorizationSupported;
    }

    public final boolean getDataStorageSupported() {
        return dataStorageSupported;
    }

    public final boolean getExtendedLoggingSupported() {
        return extendedLoggingSupported;
    }

    public final boolean getTearingRecoverySupported() {
        return tearingRecoverySupported;
    }

    /** The data containers (tags) to read; absent when none are configured. */
    @Nullable
    public final List<Tlv> getDataContainerReadList() {
        return dataContainerReadList;
    }

    /** Status check support: a purchase of one currency unit asks for an online cryptogram. */
    @Nullable
    public final Boolean getStatusCheckSupported() {
        return statusCheckSupported;
    }

    /** Whether a zero amount is allowed for the combination. */
    @Nullable
    public final Boolean getZeroAmountAllowed() {
        return zeroAmountAllowed;
    }

    /** Whether a zero amount is allowed on an offline-only reader. */
    @Nullable
    public final Boolean getZeroAmountAllowedForOfflineAllowed() {
        return zeroAmountAllowedForOfflineAllowed;
    }
}
