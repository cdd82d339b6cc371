package com.s.bytes;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class ByteUtils {
    /**
     * A first tag byte whose low five bits are all set (xx011111) says more tag bytes follow.
     */
    public static boolean hasSubsequentBytes(byte b) {
        return (b & 0x1F) == 0x1F;
    }

    /**
     * How many tag bytes follow the first: each byte with bit 8 set is followed by one more, the
     * first byte without it ends the tag.
     */
    public static int subsequentLength(@NotNull byte[] bytes) {
        int count = 1;
        for (int i = 0; i < bytes.length && (bytes[i] & 0x80) != 0; i++) {
            count++;
        }
        return count;
    }

    /**
     * Overwrites the array with zeros.
     */
    public static void wipe(@NotNull byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }
}
