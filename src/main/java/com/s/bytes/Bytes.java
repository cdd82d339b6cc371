/*
 * Wraps a byte array so outside code cannot change it. of copies the array it is given, and
 * toByteArray hands out a copy. Equality and hash compare contents, so two instances with the same
 * bytes are interchangeable as map keys.
 */
package com.s.bytes;

import com.s.hex.HexEncoder;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

/**
 * An immutable run of bytes.
 */
public final class Bytes {
    @NotNull
    private final byte[] bytes;

    /**
     * Keeps the array without copying, so callers pass only arrays nothing else holds.
     */
    private Bytes(@NotNull byte[] bytes) {
        this.bytes = bytes;
    }

    @NotNull
    public static Bytes of(@NotNull byte[] bytes) {
        return new Bytes(bytes.clone());
    }

    /**
     * length zero bytes.
     */
    @NotNull
    public static Bytes ofLength(int length) {
        return new Bytes(new byte[length]);
    }

    /**
     * Two hex characters a byte; "" gives no bytes.
     */
    @NotNull
    public static Bytes parse(@NotNull String hex) {
        // An odd-length string drops its last character, so "ABC" gives the single byte 0xAB,
        // while non-hex characters make parseInt throw NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return new Bytes(bytes);
    }

    @NotNull
    public final byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Bytes && Arrays.equals(bytes, ((Bytes) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @NotNull
    @Override
    public String toString() {
        return HexEncoder.encode(bytes);
    }
}
