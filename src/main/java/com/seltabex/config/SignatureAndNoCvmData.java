/*
 * Holds seven CVM-related flags, built by SignatureDataFactory, as an immutable value with value
 * semantics. equals() compares all seven fields, hashCode() folds them in field order, and
 * toString() lists them under their constructor parameter names.
 */
package com.seltabex.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignatureAndNoCvmData {
    public final boolean signatureRequired;
    public final boolean signatureSupported;
    public final boolean cvmFallbackToSignatureAllowed;
    public final boolean cdCvmSupported;
    public final boolean cvmFallbackToNoCvmAllowed;
    public final boolean noCvmRequired;
    public final boolean cdCvmPerformed;

    /**
     * Arguments map one-to-one onto the fields in the same order; SignatureDataFactory passes them
     * in that order and labels each one.
     */
    public SignatureAndNoCvmData(boolean isSignatureRequired, boolean isSignatureSupported,
            boolean isCvmFallbackToSignatureAllowed, boolean isCdCvmSupported,
            boolean isCvmFallbackToNoCvmAllowed, boolean isNoCvmRequired,
            boolean isCdCvmPerformed) {
        this.signatureRequired = isSignatureRequired;
        this.signatureSupported = isSignatureSupported;
        this.cvmFallbackToSignatureAllowed = isCvmFallbackToSignatureAllowed;
        this.cdCvmSupported = isCdCvmSupported;
        this.cvmFallbackToNoCvmAllowed = isCvmFallbackToNoCvmAllowed;
        this.noCvmRequired = isNoCvmRequired;
        this.cdCvmPerformed = isCdCvmPerformed;
    }

    /**
     * Private, so it can only be called from inside this class; it sets every flag to false.
     */
    private SignatureAndNoCvmData() {
        this(false, false, false, false,
                false, false, false);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        boolean z;
        // The same reference returns true at once. Otherwise obj must be a SignatureAndNoCvmData,
        // so null or any other type gives false.
        if (this != obj) {
            if (obj instanceof SignatureAndNoCvmData) {
                SignatureAndNoCvmData other = (SignatureAndNoCvmData) obj;
                // Every nested test must pass for the result to be true; the first flag that
                // differs drops through to the shared false return below.
                if (this.signatureRequired == other.signatureRequired) {
                    if (this.signatureSupported == other.signatureSupported) {
                        if (this.cvmFallbackToSignatureAllowed
                                == other.cvmFallbackToSignatureAllowed) {
                            if (this.cdCvmSupported == other.cdCvmSupported) {
                                if (this.cvmFallbackToNoCvmAllowed
                                        == other.cvmFallbackToNoCvmAllowed) {
                                    if (this.noCvmRequired == other.noCvmRequired) {
                                        if (this.cdCvmPerformed == other.cdCvmPerformed) {
                                            z = true;
                                            return z;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            z = false;
            return z;
        }
        // Reached only when obj is this same object.
        z = true;
        return z;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 1 or 0 after the running result is multiplied by 31, so the order of the
        // flags matters. For example, only signatureRequired true gives 31^6 = 887503681, and only
        // cdCvmPerformed true gives 1. The largest sum, with all seven true, is 917087137, so the
        // result never overflows.
        int result = this.signatureRequired ? 1 : 0;
        result = result * 31 + (this.signatureSupported ? 1 : 0);
        result = result * 31 + (this.cvmFallbackToSignatureAllowed ? 1 : 0);
        result = result * 31 + (this.cdCvmSupported ? 1 : 0);
        result = result * 31 + (this.cvmFallbackToNoCvmAllowed ? 1 : 0);
        result = result * 31 + (this.noCvmRequired ? 1 : 0);
        result = result * 31 + (this.cdCvmPerformed ? 1 : 0);
        return result;
    }

    @Override
    @NotNull
    public final String toString() {
        // Labels use the constructor parameter names, such as isSignatureRequired, rather than the
        // field names. With all seven flags true this gives
        // SignatureAndNoCvmData(isSignatureRequired=true, ..., isCdCvmPerformed=true).
        StringBuilder stringBuilder = new StringBuilder("SignatureAndNoCvmData(");
        stringBuilder.append("isSignatureRequired=");
        stringBuilder.append(this.signatureRequired);
        stringBuilder.append(", isSignatureSupported=");
        stringBuilder.append(this.signatureSupported);
        stringBuilder.append(", ");
        stringBuilder.append("isCvmFallbackToSignatureAllowed=");
        stringBuilder.append(this.cvmFallbackToSignatureAllowed);
        stringBuilder.append(", isCdCvmSupported=");
        stringBuilder.append(this.cdCvmSupported);
        stringBuilder.append(", ");
        stringBuilder.append("isCvmFallbackToNoCvmAllowed=");
        stringBuilder.append(this.cvmFallbackToNoCvmAllowed);
        stringBuilder.append(", ");
        stringBuilder.append("isNoCvmRequired=");
        stringBuilder.append(this.noCvmRequired);
        stringBuilder.append(", ");
        stringBuilder.append("isCdCvmPerformed=");
        stringBuilder.append(this.cdCvmPerformed);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
