package com.sdk.data;

import com.s.hex.HexEncoder;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;

/**
 * The bytes of a data element's value, read as text or as hex.
 */
public final class DataValue {
    @NotNull
    private final byte[] bytes;

    public DataValue(@NotNull byte[] bytes) {
        this.bytes = bytes;
    }

    public final int length() {
        return bytes.length;
    }

    public final byte byteAt(int index) {
        return bytes[index];
    }

    /**
     * The bytes as single-byte characters.
     */
    @NotNull
    public final String asString() {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    /**
     * True when the value is empty or only spaces.
     */
    public final boolean isBlank() {
        return asString().trim().isEmpty();
    }

    @NotNull
    public final String toHex() {
        return HexEncoder.encode(bytes);
    }
}
