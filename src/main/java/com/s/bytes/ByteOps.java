package com.s.bytes;

import org.jetbrains.annotations.NotNull;

/**
 * Bitwise operations over equal runs of two byte arrays; a byte past the end of an array counts as 00.
 */
public final class ByteOps {
    @NotNull
    public static byte[] and(@NotNull byte[] a, int aOffset, @NotNull byte[] b, int bOffset, int length) {
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (at(a, aOffset + i) & at(b, bOffset + i));
        }
        return result;
    }

    @NotNull
    public static byte[] or(@NotNull byte[] a, int aOffset, @NotNull byte[] b, int bOffset, int length) {
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (at(a, aOffset + i) | at(b, bOffset + i));
        }
        return result;
    }

    private static int at(byte[] bytes, int index) {
        return index < bytes.length ? bytes[index] : 0;
    }
}
