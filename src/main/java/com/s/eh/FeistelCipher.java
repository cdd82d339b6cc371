/*
 * Static Feistel block routine. Each round XORs the left half with a sub-key, mixes it through a
 * four-table function into the right half and swaps the halves; a final step applies the last two
 * sub-keys. Decryption reuses the same loop with the sub-key array reversed.
 */
package com.s.eh;

public class FeistelCipher {
    /** Runs the Feistel rounds on a single block; decrypts when {@code encrypt} is false. */
    public static void encryptBlock(
            int x0,
            int x1,
            boolean encrypt,
            int rounds,
            int subKeyA[],
            int subKeyB[][],
            int result[]) {
        // The array is reversed in place for the call and restored before return; indexes below
        // rounds are used in the loop and the last two entries in the final step.
        if (!encrypt) {
            reverseKeys(subKeyA);
        }
        for (int i = 0; i < rounds; i++) {
            int temp = x0 ^ subKeyA[i];
            x0 = x1 ^ substitute(temp, subKeyB);
            x1 = temp;
        }
        int temp = x0 ^ subKeyA[subKeyA.length - 2];
        x0 = x1 ^ subKeyA[subKeyA.length - 1];
        x1 = temp;
        if (!encrypt) {
            reverseKeys(subKeyA);
        }
        result[0] = x0;
        result[1] = x1;
    }

    /** The round function. */
    private static int substitute(int x, int[][] subKeyB) {
        // Java evaluates this as ((S0 + S1) ^ S2) + S3, with one table per byte of x from high to
        // low.
        return (subKeyB[0][(x >>> 24) & 0xff] + subKeyB[1][(x >>> 16) & 0xff] ^
                subKeyB[2][(x >>> 8) & 0xff]) + subKeyB[3][x & 0xff];
    }

    /** Reverse the sub-key array. */
    private static void reverseKeys(int[] subKeyA) {
        for (int i = 0; i < subKeyA.length / 2; i++) {
            int temp = subKeyA[i];
            subKeyA[i] = subKeyA[subKeyA.length - i - 1];
            subKeyA[subKeyA.length - i - 1] = temp;
        }
    }

}
