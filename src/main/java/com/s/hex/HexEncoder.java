/*
 * Turns bytes into upper-case hex text through a 16-entry digit table.
 */
package com.s.hex;

import org.jetbrains.annotations.NotNull;

public final class HexEncoder {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Upper-case hex, two characters a byte: {0x9F, 0x02} gives "9F02".
     */
    @NotNull
    public static String encode(@NotNull byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask drops sign-extended bits: 0x9F is -97, -97 >> 4 is -7, and & 0x0F gives 9.
            chars[i * 2] = DIGITS[bytes[i] >> 4 & 0x0F];
            chars[i * 2 + 1] = DIGITS[bytes[i] & 0x0F];
        }
        return new String(chars);
    }
}
