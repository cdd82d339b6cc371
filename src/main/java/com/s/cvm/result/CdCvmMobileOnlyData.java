/*
 * Immutable value holding seven cardholder-verification flags, filled once by the constructor.
 * equals, hashCode and toString all cover the same seven fields, so two instances built from the
 * same flags behave as one value, for example as map keys.
 */
package com.s.cvm.result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CdCvmMobileOnlyData {

    public final boolean isCcvPerformedAndFailed;

    public final boolean isCcvPerformed;

    public final boolean isCvmFallbackToSignatureAllowed;

    public final boolean isSignatureSupported;

    public final boolean isCvmFallbackToNoCvmAllowed;

    public final boolean isNoCvmRequired;

    public final boolean isCvmRequired;

    /**
     * Arguments are positional and map in declaration order, z to isCcvPerformedAndFailed through
     * z7 to isCvmRequired, so a caller that swaps two booleans gets no compile error.
     */
    public CdCvmMobileOnlyData(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7) {
        this.isCcvPerformedAndFailed = z;
        this.isCcvPerformed = z2;
        this.isCvmFallbackToSignatureAllowed = z3;
        this.isSignatureSupported = z4;
        this.isCvmFallbackToNoCvmAllowed = z5;
        this.isNoCvmRequired = z6;
        this.isCvmRequired = z7;
    }

    /**
     * Builds an all-false instance; because it is private, only code inside this class can use it.
     */
    private CdCvmMobileOnlyData() {
        this(false, false, false, false, false, false, false);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // This check also rejects null, since instanceof is false for null.
        if (!(obj instanceof CdCvmMobileOnlyData)) {
            return false;
        }
        CdCvmMobileOnlyData cdCvmMobileOnlyData = (CdCvmMobileOnlyData) obj;
        return this.isCcvPerformedAndFailed == cdCvmMobileOnlyData.isCcvPerformedAndFailed && this.isCcvPerformed == cdCvmMobileOnlyData.isCcvPerformed && this.isCvmFallbackToSignatureAllowed == cdCvmMobileOnlyData.isCvmFallbackToSignatureAllowed && this.isSignatureSupported == cdCvmMobileOnlyData.isSignatureSupported && this.isCvmFallbackToNoCvmAllowed == cdCvmMobileOnlyData.isCvmFallbackToNoCvmAllowed && this.isNoCvmRequired == cdCvmMobileOnlyData.isNoCvmRequired && this.isCvmRequired == cdCvmMobileOnlyData.isCvmRequired;
    }

    @Override
    public final int hashCode() {
        // Folds the flags as base-31 digits of 0 or 1, with the first flag highest: only
        // isCvmRequired set gives 1, only isCcvPerformedAndFailed set gives 31^6 = 887503681, and
        // all set gives 917087137. That maximum stays below Integer.MAX_VALUE, so nothing
        // overflows and each of the 128 flag patterns hashes differently.
        int result = this.isCcvPerformedAndFailed ? 1 : 0;
        result = result * 31 + (this.isCcvPerformed ? 1 : 0);
        result = result * 31 + (this.isCvmFallbackToSignatureAllowed ? 1 : 0);
        result = result * 31 + (this.isSignatureSupported ? 1 : 0);
        result = result * 31 + (this.isCvmFallbackToNoCvmAllowed ? 1 : 0);
        result = result * 31 + (this.isNoCvmRequired ? 1 : 0);
        result = result * 31 + (this.isCvmRequired ? 1 : 0);
        return result;
    }

    @Override
    @NotNull
    public final String toString() {
        return "CdCvmMobileOnlyData(isCcvPerformedAndFailed=" + this.isCcvPerformedAndFailed + ", isCcvPerformed=" + this.isCcvPerformed + ", isCvmFallbackToSignatureAllowed=" + this.isCvmFallbackToSignatureAllowed + ", isSignatureSupported=" + this.isSignatureSupported + ", isCvmFallbackToNoCvmAllowed=" + this.isCvmFallbackToNoCvmAllowed + ", isNoCvmRequired=" + this.isNoCvmRequired + ", isCvmRequired=" + this.isCvmRequired + ")";
    }
}
