package com.s.bytes;

import org.jetbrains.annotations.NotNull;

/**
 * Compares two values given as bytes (BCD dates, amounts), byte by byte as unsigned numbers.
 */
public final class ByteArrayCompare {
    private ByteArrayCompare() {
    }

    /**
     * -1 when first is smaller, 1 when it is larger, 0 when both are equal; a value that is the
     * start of the other is the smaller.
     */
    public static byte compare(@NotNull byte[] first, @NotNull byte[] second) {
        for (int i = 0; i < Math.min(first.length, second.length); i++) {
            int difference = (first[i] & 0xFF) - (second[i] & 0xFF);
            if (difference != 0) {
                return (byte) (difference < 0 ? -1 : 1);
            }
        }
        return (byte) Integer.signum(first.length - second.length);
    }
}
