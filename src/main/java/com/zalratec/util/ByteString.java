/*
 * Keeps the caller's byte array as given, without copying, through the static factory, and renders
 * it as hex with HexEncoder each time toHex is called.
 */
package com.zalratec.util;

import com.s.hex.HexEncoder;

import org.jetbrains.annotations.NotNull;

/**
 * Bytes shown as hex.
 */
public final class ByteString {
    @NotNull
    private final byte[] bytes;

    private ByteString(@NotNull byte[] bytes) {
        this.bytes = bytes;
    }

    @NotNull
    public static ByteString of(@NotNull byte[] bytes) {
        return new ByteString(bytes);
    }

    @NotNull
    public final String toHex() {
        return HexEncoder.encode(bytes);
    }
}
