// Stands in for the code obfuscator's runtime (not in the tree): the key schedule of the decrypting
// streams (the round subkeys and the four substitution boxes). It is part of the hidden string
// decoder, whose key material is not present, so building it fails.
package com.s.eh;

public final class KeySchedule {
    public static KeySchedule instance;
    public int[] subKeyA;
    public int[][] subKeyB;

    public KeySchedule(int[] keyTables, int rounds, boolean encrypt, boolean swapBlocks) {
        throw new IllegalStateException("hidden string decoder is not available: its key material is not present");
    }
}
