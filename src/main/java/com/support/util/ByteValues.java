package com.support.util;

public final class ByteValues {
    /**
     * The byte read as 0..255.
     */
    public static int toInt(byte b) {
        return b & 0xFF;
    }
}
