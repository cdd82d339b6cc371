package com.gardatia.keydata;

import org.jetbrains.annotations.NotNull;

/**
 * Data recovered with a public key (EMV Book 2): its header, trailer and format bytes, which a
 * format check compares with 6A, BC and the format it expects.
 */
public interface CertificateData {
    @NotNull
    byte[] getBillingBytes();

    @NotNull
    byte[] getCheckBytes();

    @NotNull
    byte[] getFlagBytes();
}
