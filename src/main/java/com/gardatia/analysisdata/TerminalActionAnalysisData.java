/*
 * Immutable snapshot of the fourteen boolean flags the terminal action analysis rules read;
 * TerminalActionAnalysisDataResolver fills it by constructor position, and equals, hashCode and
 * toString cover every field. Several flags only take effect in combination:
 * OfflineDataAuthenticationRule reads the switch and online settings only when isTc is true,
 * ExpiredApplicationRule reads the two card-expired settings only when expiredApplication is true,
 * and OnlineAuthorizationRule reads pidLimitReached only when isAAC is true.
 */
package com.gardatia.analysisdata;

import app.bindings.ToStringHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TerminalActionAnalysisData {

    /**
     * When true, OnlineAuthorizationRule settles the outcome with complete or decline instead of
     * passing on.
     */
    public final boolean isAAC;
    /**
     * Needed for complete under isAAC; without it an isAAC result declines.
     */
    public final boolean pidLimitReached;
    /**
     * True counts as a failed authentication in both OnlineAuthorizationRule and
     * OfflineDataAuthenticationRule, just like cdaFailed.
     */
    public final boolean offlineDataAuthenticationNotPerformed;
    public final boolean cdaFailed;
    /**
     * Gate for OfflineDataAuthenticationRule; when false, that rule passes on whatever the
     * authentication flags say.
     */
    public final boolean isTc;
    /**
     * Takes precedence over processOnlineIfCdaFailed when both are true and authentication failed.
     */
    public final boolean switchOtherInterfaceIfOdaFailed;
    public final boolean processOnlineIfCdaFailed;
    /**
     * This and the next two flags are ORed by RestrictionRule; any one true declines.
     */
    public final boolean requestedServiceNotAllowedForCardProduct;
    public final boolean cardAppearsOnTerminalExceptionFile;
    public final boolean iccDataMissing;
    public final boolean expiredApplication;
    /**
     * Checked before processOnlineIfCardExpired, so it wins when both are true.
     */
    public final boolean declineIfCardExpired;
    public final boolean processOnlineIfCardExpired;
    /**
     * Read last in the chain, by ApplicationNotEffectiveRule; true sends the transaction online.
     */
    public final boolean applicationNotEffectiveYet;

    public TerminalActionAnalysisData(
            final boolean isAAC,
            final boolean pidLimitReached,
            final boolean offlineDataAuthenticationNotPerformed,
            final boolean cdaFailed,
            final boolean isTc,
            final boolean switchOtherInterfaceIfOdaFailed,
            final boolean processOnlineIfCdaFailed,
            final boolean requestedServiceNotAllowedForCardProduct,
            final boolean cardAppearsOnTerminalExceptionFile,
            final boolean iccDataMissing,
            final boolean expiredApplication,
            final boolean declineIfCardExpired,
            final boolean processOnlineIfCardExpired,
            final boolean applicationNotEffectiveYet
    ) {
        this.isAAC = isAAC;
        this.pidLimitReached = pidLimitReached;
        this.offlineDataAuthenticationNotPerformed = offlineDataAuthenticationNotPerformed;
        this.cdaFailed = cdaFailed;
        this.isTc = isTc;
        this.switchOtherInterfaceIfOdaFailed = switchOtherInterfaceIfOdaFailed;
        this.processOnlineIfCdaFailed = processOnlineIfCdaFailed;
        this.requestedServiceNotAllowedForCardProduct = requestedServiceNotAllowedForCardProduct;
        this.cardAppearsOnTerminalExceptionFile = cardAppearsOnTerminalExceptionFile;
        this.iccDataMissing = iccDataMissing;
        this.expiredApplication = expiredApplication;
        this.declineIfCardExpired = declineIfCardExpired;
        this.processOnlineIfCardExpired = processOnlineIfCardExpired;
        this.applicationNotEffectiveYet = applicationNotEffectiveYet;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) return true;
        // instanceof also rejects null, and the class is final, so no subclass can make equality
        // asymmetric.
        if (!(o instanceof TerminalActionAnalysisData)) return false;
        final TerminalActionAnalysisData that = (TerminalActionAnalysisData) o;
        // A field added to the class has to be added here, in hashCode and in toString, to keep
        // the three consistent.
        return isAAC == that.isAAC
                && pidLimitReached == that.pidLimitReached
                && offlineDataAuthenticationNotPerformed == that.offlineDataAuthenticationNotPerformed
                && cdaFailed == that.cdaFailed
                && isTc == that.isTc
                && switchOtherInterfaceIfOdaFailed == that.switchOtherInterfaceIfOdaFailed
                && processOnlineIfCdaFailed == that.processOnlineIfCdaFailed
                && requestedServiceNotAllowedForCardProduct == that.requestedServiceNotAllowedForCardProduct
                && cardAppearsOnTerminalExceptionFile == that.cardAppearsOnTerminalExceptionFile
                && iccDataMissing == that.iccDataMissing
                && expiredApplication == that.expiredApplication
                && declineIfCardExpired == that.declineIfCardExpired
                && processOnlineIfCardExpired == that.processOnlineIfCardExpired
                && applicationNotEffectiveYet == that.applicationNotEffectiveYet;
    }

    @Override
    public int hashCode() {
        // Each flag adds 0 or 1, and earlier flags are scaled by 31 per later flag; for example,
        // only applicationNotEffectiveYet true gives 1, only processOnlineIfCardExpired true gives
        // 31, and only declineIfCardExpired true gives 961.
        int result = isAAC ? 1 : 0;
        result = 31 * result + (pidLimitReached ? 1 : 0);
        result = 31 * result + (offlineDataAuthenticationNotPerformed ? 1 : 0);
        result = 31 * result + (cdaFailed ? 1 : 0);
        result = 31 * result + (isTc ? 1 : 0);
        result = 31 * result + (switchOtherInterfaceIfOdaFailed ? 1 : 0);
        result = 31 * result + (processOnlineIfCdaFailed ? 1 : 0);
        result = 31 * result + (requestedServiceNotAllowedForCardProduct ? 1 : 0);
        result = 31 * result + (cardAppearsOnTerminalExceptionFile ? 1 : 0);
        result = 31 * result + (iccDataMissing ? 1 : 0);
        result = 31 * result + (expiredApplication ? 1 : 0);
        result = 31 * result + (declineIfCardExpired ? 1 : 0);
        result = 31 * result + (processOnlineIfCardExpired ? 1 : 0);
        result = 31 * result + (applicationNotEffectiveYet ? 1 : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // The label printed for offlineDataAuthenticationNotPerformed is
        // offlineDataAuthenticationWasNotPerformed, so log output does not match the field name;
        // the last flag and the closing parenthesis are handed to ToStringHelper.appendAndBuild
        // with the builder.
        return ToStringHelper.appendAndBuild(new StringBuilder("TerminalActionAnalysisData(isAAC=").append(isAAC)
                .append(", pidLimitReached=").append(pidLimitReached)
                .append(", offlineDataAuthenticationWasNotPerformed=").append(offlineDataAuthenticationNotPerformed)
                .append(", cdaFailed=").append(cdaFailed)
                .append(", isTc=").append(isTc)
                .append(", switchOtherInterfaceIfOdaFailed=").append(switchOtherInterfaceIfOdaFailed)
                .append(", processOnlineIfCdaFailed=").append(processOnlineIfCdaFailed)
                .append(", requestedServiceNotAllowedForCardProduct=").append(requestedServiceNotAllowedForCardProduct)
                .append(", cardAppearsOnTerminalExceptionFile=").append(cardAppearsOnTerminalExceptionFile)
                .append(", iccDataMissing=").append(iccDataMissing)
                .append(", expiredApplication=").append(expiredApplication)
                .append(", declineIfCardExpired=").append(declineIfCardExpired)
                .append(", processOnlineIfCardExpired=").append(processOnlineIfCardExpired)
                .append(", applicationNotEffectiveYet="), applicationNotEffectiveYet, ")");
    }

}
