package com.shared.util;

import com.shared.bits.ByteInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ByteInfoParser {
    /**
     * Reads a hex string, two characters a byte: "3600" gives the bytes 0x36, 0x00.
     */
    @NotNull
    public static List<ByteInfo> parse(@NotNull String hex) {
        List<ByteInfo> bytes = new ArrayList<>(hex.length() / 2);
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            bytes.add(new ByteInfo((byte) Integer.parseInt(hex.substring(i, i + 2), 16)));
        }
        return bytes;
    }
}
