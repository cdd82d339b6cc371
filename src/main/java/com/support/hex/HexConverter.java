package com.support.hex;

import org.jetbrains.annotations.NotNull;

public final class HexConverter {
    /**
     * Two hex characters a byte: "00A4" gives 0x00, 0xA4.
     */
    @NotNull
    public static byte[] hexToBytes(@NotNull String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
