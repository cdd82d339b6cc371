/*
 * Wraps a byte array that no caller can reach: fromBytes and getBytes copy it, fromInt fills a
 * fresh array, and equality and hash follow the contents.
 */
package com.s.bytes;

import com.s.hex.HexEncoder;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

/**
 * An immutable run of bytes.
 */
public final class ByteString {
    @NotNull
    private final byte[] bytes;

    /**
     * Keeps the array as given, so only callers that own a fresh array may use it.
     */
    private ByteString(@NotNull byte[] bytes) {
        this.bytes = bytes;
    }

    @NotNull
    public static ByteString fromBytes(@NotNull byte[] bytes) {
        return new ByteString(bytes.clone());
    }

    /**
     * The value's bytes without leading zero bytes, at least one: 0x6F gives 6F, 0xBF0C gives BF 0C.
     */
    @NotNull
    public static ByteString fromInt(int value) {
        int size = 1;
        // Grows while any bytes above the current size are non-zero: 0 stays one byte 00, and a
        // negative value takes all four.
        while (size < 4 && (value >>> (size * 8)) != 0) {
            size++;
        }
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // Fills from the last byte, lowest value byte first, so the result is big-endian.
            bytes[size - 1 - i] = (byte) (value >>> (i * 8));
        }
        return new ByteString(bytes);
    }

    public final int length() {
        return bytes.length;
    }

    public final byte byteAt(int index) {
        return bytes[index];
    }

    @NotNull
    public final byte[] getBytes() {
        return bytes.clone();
    }

    @NotNull
    public final String toHex() {
        return HexEncoder.encode(bytes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @NotNull
    @Override
    public String toString() {
        return toHex();
    }
}
