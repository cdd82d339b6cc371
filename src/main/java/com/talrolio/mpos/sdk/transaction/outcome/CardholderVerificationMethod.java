package com.talrolio.mpos.sdk.transaction.outcome;

import org.jetbrains.annotations.NotNull;

/**
 * The CVM of an outcome (EMV Book A), with its text form.
 */
public enum CardholderVerificationMethod {
    NO_CVM("NO CVM"),
    SIGNATURE("OBTAIN SIGNATURE"),
    ONLINE_PIN("ONLINE PIN"),
    CONFIRMATION_CODE_VERIFIED("CONFIRMATION CODE VERIFIED"),
    N_A("N/A");

    @NotNull
    private final String value;

    CardholderVerificationMethod(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
