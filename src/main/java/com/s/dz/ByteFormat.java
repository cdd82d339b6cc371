package com.s.dz;

import org.jetbrains.annotations.NotNull;

public final class ByteFormat {
    /**
     * The eight bits of the byte, high bit first: 0x05 gives "00000101".
     */
    @NotNull
    public static String format(byte b) {
        StringBuilder bits = new StringBuilder(8);
        for (int i = 7; i >= 0; i--) {
            bits.append((b >> i & 1) == 1 ? '1' : '0');
        }
        return bits.toString();
    }
}
