package com.app.buffer;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

/**
 * A growable run of bytes: TLV parsing and field formatting build values in it.
 */
public final class ByteArray {
    @NotNull
    private byte[] bytes;

    private ByteArray(@NotNull byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * length zero bytes.
     */
    @NotNull
    public static ByteArray allocate(int length) {
        return new ByteArray(new byte[length]);
    }

    /**
     * A copy of bytes.
     */
    @NotNull
    public static ByteArray wrap(@NotNull byte[] bytes) {
        return new ByteArray(bytes.clone());
    }

    @NotNull
    public static ByteArray copyOf(@NotNull ByteArray other) {
        return wrap(other.bytes);
    }

    /**
     * The value's bytes without leading zero bytes, at least one (a tag 0x9F02 gives 9F 02).
     */
    @NotNull
    public static ByteArray encode(int value) {
        int size = 1;
        while (size < 4 && (value >>> (size * 8)) != 0) {
            size++;
        }
        byte[] out = new byte[size];
        for (int i = 0; i < size; i++) {
            out[size - 1 - i] = (byte) (value >>> (i * 8));
        }
        return new ByteArray(out);
    }

    public int length() {
        return bytes.length;
    }

    /**
     * The byte at index, unsigned.
     */
    public int byteAt(int index) {
        return bytes[index] & 0xFF;
    }

    @NotNull
    public byte[] getBytes() {
        return bytes.clone();
    }

    /**
     * Adds more at the end.
     */
    @NotNull
    /** Empties the buffer. */
    public void reset() {
        bytes = new byte[0];
    }

    public ByteArray append(@NotNull byte[] more) {
        byte[] joined = Arrays.copyOf(bytes, bytes.length + more.length);
        System.arraycopy(more, 0, joined, bytes.length, more.length);
        bytes = joined;
        return this;
    }

    /**
     * The bytes from (inclusive) to (exclusive) as a new array.
     */
    @NotNull
    public ByteArray pad(int from, int to) {
        return new ByteArray(Arrays.copyOfRange(bytes, from, to));
    }

    /**
     * Copies length bytes of source from sourceOffset into this one at offset.
     */
    public void copyFrom(int offset, @NotNull byte[] source, int sourceOffset, int length) {
        System.arraycopy(source, sourceOffset, bytes, offset, length);
    }
}
