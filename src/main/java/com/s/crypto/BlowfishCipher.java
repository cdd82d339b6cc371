/*
 * Encrypts or decrypts one 64-bit block held as two 32-bit halves and writes the result to
 * output[0] and output[1]. feistel splits a half into four bytes, each indexing one of four
 * 256-entry S-box rows, and process applies it once per round.
 */
package com.s.crypto;

// Blowfish-style Feistel network; decryption runs the same rounds with the subkey array reversed.
public final class BlowfishCipher {
    private static int feistel(int i, int[][] sBoxes) {
        return (((sBoxes[0][i >>> 24] + sBoxes[1][(i >> 16) & 0xff]) ^ sBoxes[2][(i >> 8) & 0xff]) + sBoxes[3][i & 0xff]);
    }

    public static void process(int left, int right, boolean encrypt, int rounds, int[] subkeys, int[][] sBoxes, int[] output) {
        if (!encrypt) {
            // The subkeys are reversed in place and restored after the final step, so the caller's
            // array is back in its original order on return.
            reverse(subkeys);
        }
        int round = 0;
        while (round < rounds) {
            int mixed = left ^ subkeys[round];
            left = right ^ feistel(mixed, sBoxes);
            round++;
            right = mixed;
        }
        int outRight = left ^ subkeys[subkeys.length - 2];
        int outLeft = right ^ subkeys[subkeys.length - 1];
        if (!encrypt) {
            reverse(subkeys);
        }
        output[0] = outLeft;
        output[1] = outRight;
    }

    private static void reverse(int[] iArr) {
        for (int i = 0; i < iArr.length / 2; i++) {
            int i2 = iArr[i];
            iArr[i] = iArr[(iArr.length - i) - 1];
            iArr[(iArr.length - i) - 1] = i2;
        }
    }
}
