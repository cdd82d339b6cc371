/*
 * Computes the same round function and in-place array reversal as BlowfishCipher, except that
 * feistel reads its four S-box rows from accessories.SBoxes.tables instead of taking them as an
 * argument.
 */
package com.s.crypto;

public final class CipherTables {

    public static int state;
    public static int counter;
    public static int position;
    public static final Object LOCK = new Object();

    public static int feistel(int i) {
        int[][] sBoxes = accessories.SBoxes.tables;
        return (sBoxes[0][i >>> 24] + sBoxes[1][i >>> 16 & 0xff] ^ sBoxes[2][i >>> 8 & 0xff]) + sBoxes[3][i & 0xff];
    }

    public static void reverse(int[] iArr) {
        for (int i = 0; i < iArr.length / 2; i++) {
            int i2 = iArr[i];
            iArr[i] = iArr[(iArr.length - i) - 1];
            iArr[(iArr.length - i) - 1] = i2;
        }
    }
}
