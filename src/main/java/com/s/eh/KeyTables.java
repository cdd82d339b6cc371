/*
 * Static helpers: the same four-table round function as FeistelCipher, reading its tables from
 * KeySchedule.instance, and an in-place array reversal.
 */
package com.s.eh;

public class KeyTables {
    public int roundsA;
    public int roundsB;
    public int roundsC;

	public static int substitute(int x) {
        int[][] sbox = KeySchedule.instance.subKeyB;
        return (sbox[0][(x >>> 24) & 0xff] + sbox[1][(x >>> 16) & 0xff] ^
                sbox[2][(x >>> 8) & 0xff]) + sbox[3][x & 0xff];
    }

	public static void reverseKeys(int[] keys) {
        for (int i = 0; i < keys.length / 2; i++) {
            int temp = keys[i];
            keys[i] = keys[keys.length - i - 1];
            keys[keys.length - i - 1] = temp;
        }
    }
}
