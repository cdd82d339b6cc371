package com.sdk.buffer;

/**
 * Copies out a buffer's bytes, so the buffer can be wiped after.
 */
public final class BufferUtils {
    private BufferUtils() {
    }

    public static byte[] toBytes(byte[] data) {
        return data.clone();
    }
}
