/*
 * Renders a byte array as text through the shared hex encoder.
 */
package com.s.encoding;

import com.s.hex.HexEncoder;

import org.jetbrains.annotations.NotNull;

public final class BytesHex {
    @NotNull
    public static String toHex(@NotNull byte[] bytes) {
        return HexEncoder.encode(bytes);
    }
}
