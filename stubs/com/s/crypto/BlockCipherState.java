// Stands in for the code obfuscator's runtime (not in the tree): the shared block state its static
// string decoders lock and step through (position, left and right halves). Its key schedule and round
// function are part of the hidden string decoder, whose key material is not present, so they fail.
package com.s.crypto;

public final class BlockCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    public static void transformKeys(int[] keys) {
        throw new IllegalStateException("hidden string decoder is not available: its key material is not present");
    }

    public static int roundFunction(int half) {
        throw new IllegalStateException("hidden string decoder is not available: its key material is not present");
    }
}
