package com.zalratec.bytes;

import org.jetbrains.annotations.NotNull;

/**
 * Unsigned comparison and reading of binary values.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** 1, 0 or -1 as the length bytes of first from firstOffset are above, equal to or below those of second. */
    public static int compareBytes(@NotNull byte[] first, int firstOffset, @NotNull byte[] second, int secondOffset, int length) {
        for (int i = 0; i < length; i++) {
            int difference = (first[firstOffset + i] & 0xFF) - (second[secondOffset + i] & 0xFF);
            if (difference != 0) {
                return difference > 0 ? 1 : -1;
            }
        }
        return 0;
    }

    /** The bytes as an unsigned big-endian number. */
    public static long toLong(@NotNull byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}
