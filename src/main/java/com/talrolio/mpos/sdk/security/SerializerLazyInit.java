package com.talrolio.mpos.sdk.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;

/**
 * SHA-1, the hash algorithm of EMV offline data authentication (hash algorithm indicator 01).
 */
public final class SerializerLazyInit implements Hasher {
    @NotNull
    public byte[] process(@NotNull byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
