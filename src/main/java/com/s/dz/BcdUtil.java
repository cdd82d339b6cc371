/*
 * Turns packed BCD bytes into nibble arrays and then into decimal numbers, with the numeric
 * methods building on toNibbles.
 */
package com.s.dz;

import org.jetbrains.annotations.NotNull;

public final class BcdUtil {
    /**
     * Example: bytes 0x12 0x34 with fractionalDigits 2 give nibbles 1,2,3,4, so 1234 / 10^2 =
     * 12.34.
     */
    public static final double nibblesToDouble(@NotNull byte[] bytes, int fractionalDigits) {
        return ((double) nibblesToLong(bytes) / Math.pow(10, fractionalDigits));
    }

    /**
     * Each nibble counts as one decimal digit without a range check, so 0x1A gives 1*10+10 = 20;
     * up to 9 bytes (18 digits) fit in a long.
     */
    public static final long nibblesToLong(@NotNull byte[] bytes) {
        long result = 0L;

        byte[] nibbles = toNibbles(bytes);
        for (int digit : nibbles) {
            result *= 10L;
            result += digit;
        }
        return result;
    }

    /**
     * Both bounds are inclusive and each element must already be a digit value, not a packed byte;
     * digits 1,2,3,4 with from 1 and to 2 give 23.
     */
    public static int parseDigits(@NotNull byte[] digits, int from, int to) {
        int intValue = 0;
        for (int i = from; i <= to; i++) {
            intValue *= 10;
            intValue += digits[i];
        }
        return intValue;
    }

    @NotNull
    public static byte[] toNibbles(@NotNull byte[] bytes) {
        //number of nibbles is 2x as many bytes
        byte[] nibbles = new byte[bytes.length << 1];
        int nibbleIndex = 0;

        for (byte b : bytes) {
            // >>> on a byte works on the sign-extended int, so the 0x0F mask is what keeps only
            // the high nibble; 0xF3 gives 15 then 3.
            nibbles[nibbleIndex] = (byte) ((b >>> 4) & 0x0F);
            nibbles[nibbleIndex + 1] = (byte) (b & 0x0F);
            nibbleIndex += 2;
        }
        return nibbles;
    }

    @NotNull
    public static String toBitString(@NotNull byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            stringBuilder.append(ByteFormat.format(b));
        }
        return stringBuilder.toString();
    }
}
