package com.s.util;

import com.s.core.Clearable;
import com.s.hex.HexEncoder;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

/**
 * A view over card bytes with range reads and hex output.
 */
public final class ByteData implements Clearable {
    @NotNull
    private final byte[] bytes;

    private ByteData(@NotNull byte[] bytes) {
        this.bytes = bytes;
    }

    @NotNull
    public static ByteData wrap(@NotNull byte[] bytes) {
        return new ByteData(bytes);
    }

    /**
     * The value's four bytes, big-endian (a new array: clearing it wipes only this copy).
     */
    @NotNull
    public static ByteData wrap(int value) {
        return new ByteData(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
    }

    /**
     * The bytes from start (inclusive) to end (exclusive), copied.
     */
    @NotNull
    public final ByteData range(int start, int end) {
        return new ByteData(Arrays.copyOfRange(bytes, start, end));
    }

    public final byte byteAt(int index) {
        return bytes[index];
    }

    @NotNull
    public final byte[] bytes() {
        return bytes;
    }

    @NotNull
    public final String toHexString() {
        return HexEncoder.encode(bytes);
    }

    @NotNull
    public final String toHex() {
        return toHexString();
    }

    @Override
    public final void clear() {
        Arrays.fill(bytes, (byte) 0);
    }
}
