/*
 * Holds the six byte arrays one card record is split into and returns them through getters. The
 * constructor keeps the arrays it is given and each getter returns the stored array itself, so a
 * change made through one caller's array is seen by every holder of the record.
 */
package com.s.record;

import org.jetbrains.annotations.NotNull;

/**
 * One record read from the card, in its parts.
 */
public final class CardRecord {
    @NotNull
    private final byte[] header;
    @NotNull
    private final byte[] body;
    @NotNull
    private final byte[] trailer;
    @NotNull
    private final byte[] checksum;
    @NotNull
    private final byte[] key;
    @NotNull
    private final byte[] signature;

    /**
     * Each part must be non-null; no lengths are checked.
     */
    public CardRecord(@NotNull byte[] header, @NotNull byte[] body, @NotNull byte[] trailer, @NotNull byte[] checksum,
            @NotNull byte[] key, @NotNull byte[] signature) {
        this.header = header;
        this.body = body;
        this.trailer = trailer;
        this.checksum = checksum;
        this.key = key;
        this.signature = signature;
    }

    @NotNull
    public final byte[] getHeader() {
        return header;
    }

    @NotNull
    public final byte[] getBody() {
        return body;
    }

    @NotNull
    public final byte[] getTrailer() {
        return trailer;
    }

    @NotNull
    public final byte[] getChecksum() {
        return checksum;
    }

    @NotNull
    public final byte[] getKey() {
        return key;
    }

    @NotNull
    public final byte[] getSignature() {
        return signature;
    }
}
