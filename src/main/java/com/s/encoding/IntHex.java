package com.s.encoding;

import org.jetbrains.annotations.NotNull;

public final class IntHex {
    /**
     * The byte read as 0..255.
     */
    public static int unsigned(byte b) {
        return b & 0xFF;
    }

    /**
     * Upper-case hex with an even number of digits: 4 gives "04", 300 gives "012C".
     */
    @NotNull
    public static String toHex(int value) {
        String hex = Integer.toHexString(value).toUpperCase();
        return hex.length() % 2 == 0 ? hex : "0" + hex;
    }
}
