package com.app.buffer;

import org.jetbrains.annotations.NotNull;

/**
 * Reads the tag and length fields of BER-TLV data (EMV Book 3, Annex B).
 */
public final class TlvReader {
    private TlvReader() {
    }

    /**
     * The tag starting at offset: one byte, or more when its low five bits are all set (then
     * every following byte with b8 set is followed by one more).
     */
    @NotNull
    public static ByteArray readTag(@NotNull byte[] data, int offset) {
        int end = offset + 1;
        if ((data[offset] & 0x1F) == 0x1F) {
            while (end < data.length && (data[end] & 0x80) != 0) {
                end++;
            }
            end++;
        }
        if (end > data.length) {
            throw new IllegalArgumentException("Tag at " + offset + " runs past the end of the data");
        }
        ByteArray tag = ByteArray.allocate(end - offset);
        tag.copyFrom(0, data, offset, end - offset);
        return tag;
    }

    /**
     * The size of a length field whose first byte is first: one byte up to 7F, else one byte
     * plus the number of bytes its low seven bits give.
     */
    public static int readSize(int first) {
        return (first & 0x80) == 0 ? 1 : 1 + (first & 0x7F);
    }

    /**
     * The length the length field at offset gives.
     */
    public static long readLength(@NotNull byte[] data, int offset) {
        int first = data[offset] & 0xFF;
        if ((first & 0x80) == 0) {
            return first;
        }
        int size = first & 0x7F;
        if (offset + size >= data.length) {
            throw new IllegalArgumentException("Length at " + offset + " runs past the end of the data");
        }
        long length = 0;
        for (int i = 1; i <= size; i++) {
            length = (length << 8) | (data[offset + i] & 0xFF);
        }
        return length;
    }

    /**
     * The tag's bytes as one number (9F 02 gives 0x9F02).
     */
    public static int readTagInt(@NotNull byte[] tag) {
        int value = 0;
        for (byte b : tag) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}
