/*
 * Decrypts a wrapped stream in 8-byte blocks as it is read, using four 32-bit key words derived
 * from a 64-bit key and a round loop of shifts, additions and XORs. fillBlock reads a block plus
 * one lookahead byte and decrypts it when its place in the period calls for it; read, skip and
 * available hand out bytes from it. Mode 3 XORs each decrypted block with the previous ciphertext
 * block; other modes decrypt each block alone. The final block's last byte gives how many trailing
 * bytes to drop.
 */
package com.s.eh;

import be.zallelin.kiosk.data.CommonUtils;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TeaDecryptInputStream extends FilterInputStream {
    /**
     * The expression is about 40503.47; converting to short truncates it to 40503 and keeps the
     * low 16 bits, giving -25033.
     */
    private static final short DELTA = (short) ((Math.sqrt(5) - 1) * Math.pow(2, 15));
     /** Number of leading blocks in each period that are decrypted. */
     private final int period;

     /** Length of the period in blocks. */
     private final int maxPeriod;

     /** Position of the current block within the period, starting at 1. */
     private int blockIndex = 1;

     /** The encryption key. */
     private int keyA;

     /** The encryption key. */
     private int keyB;

     /** The encryption key. */
     private int keyC;

     /** The encryption key. */
     private int keyD;

     /**
      * Clamped to 5..16 in the constructor.
      */
     private int rounds;

     /** The initialization vector. */
     private byte[] iv;

     /** Copy of the encrypted block, used as the next IV. */
     private byte[] tmpIv;

     /** The cipher block. */
     private byte[] block;

     /**
      * One-byte lookahead; MAX_VALUE means not read yet, and a negative value means end of input.
      */
     private int nextByte = Integer.MAX_VALUE;

     private int bufPos;

     private int bufLen;

     private int mode;

     public TeaDecryptInputStream(InputStream in, int[] keyData, int flags, byte[] initVec, int rounds, int mode)
            throws IOException {
        // Equal period and maxPeriod, so every block is decrypted.
        this(in, keyData, flags, initVec, rounds, mode, 100, 100);
    }

    public TeaDecryptInputStream(InputStream in, int[] keyData, int flags, byte[] initVec, int rounds, int mode,
            int period, int maxPeriod) throws IOException {
        super(new BufferedInputStream(in, 4096));
        this.block = new byte[8];
        this.iv = new byte[8];
        this.tmpIv = new byte[8];
        this.bufPos = 8;
        this.bufLen = 8;
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.mode = mode;
        if (mode == 3) {
            // CBC mode
            System.arraycopy(initVec, 0, iv, 0, 8);
        }
        // keyData[0] becomes the high 32 bits and keyData[1] the low 32 bits.
        setupKey((keyData[0] & 0xffffffffL) << 32 | keyData[1] & 0xffffffffL, flags);
        this.period = period;
        this.maxPeriod = maxPeriod;
    }

    public int read() throws IOException {
        fillBlock();
        if (bufPos >= bufLen) {
            return -1;
        }
        return block[bufPos++] & 0xff;
    }

    public int available() throws IOException {
        fillBlock();
        return bufLen - bufPos;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        int end = off + len;
        for (int i = off; i < end; i++) {
            fillBlock();
            if (bufPos >= bufLen) {
                if (i == off) {
                    return -1;
                }
                // Returns how many bytes were copied, or -1 if the stream ended before the first
                // one.
                return len - (end - i);
            }
            b[i] = block[bufPos++];
        }
        return len;
    }

    /**
     * Example with keyData {1, 2} and flags 3: keyA 2, keyB 6, keyC 1, keyD 1.
     */
    private void setupKey(long longKey, int flags) {
        if (flags == 0) {
            setupKey(longKey);
        } else {
            keyA = (int) longKey;
            keyB = (int) longKey * flags;
            keyC = (int) longKey ^ flags;
            keyD = (int) (longKey >> 32);
        }
    }

	private void setupKey(long longKey) {
        keyA = (int) longKey;
        // Arithmetic shift, so a negative key stays negative; keyB is the high word of DELTA times
        // this value, and keyD is the low word of this value plus DELTA.
        long shifted = longKey >> 3;
        keyB = (int) (DELTA * shifted >> 32);
        keyC = (int) (longKey >> 32);
        keyD = (int) (shifted + DELTA);
	}

	private void decryptBlock() {
        if (mode == 3) {
            // CBC mode
            System.arraycopy(block, 0, tmpIv, 0, block.length);
        }
        int x0 = (block[0] << 24 & 0xff000000) + (block[1] << 16 & 0xff0000) + (block[2] << 8 & 0xff00) + (block[3] & 0xff);
        int x1 = (block[4] << 24 & 0xff000000) + (block[5] << 16 & 0xff0000) + (block[6] << 8 & 0xff00) + (block[7] & 0xff);
        for (int k = 0; k < rounds; k++) {
            // Operator precedence makes this linearMap(...) ^ ((x0 << 4) + keyC) ^ ((x0 >>> 5) +
            // keyD). x1 is updated first and x0's update then uses the new x1, so the two lines
            // can't be swapped.
            x1 -= CommonUtils.linearMap(rounds, k, DELTA, x0) ^ (x0 << 4) + keyC ^ (x0 >>> 5) + keyD;
            x0 -= CommonUtils.linearMap(rounds, k, DELTA, x1) ^ (x1 << 4) + keyA ^ (x1 >>> 5) + keyB;
        }
        block[0] = (byte) (x0 >> 24);
        block[1] = (byte) (x0 >> 16);
        block[2] = (byte) (x0 >> 8);
        block[3] = (byte) x0;
        block[4] = (byte) (x1 >> 24);
        block[5] = (byte) (x1 >> 16);
        block[6] = (byte) (x1 >> 8);
        block[7] = (byte) x1;
        if (mode == 3) {
            // CBC mode
            xorIv();
            System.arraycopy(tmpIv, 0, iv, 0, tmpIv.length);
        }
    }

	/**
	 * Input that ends where a block should start, an empty stream included, raises
	 * IllegalStateException instead of returning -1.
	 */
	private int fillBlock() throws IOException {
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        if (bufPos == 8) {
            block[0] = (byte) nextByte;
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int pos = 1;
            do {
                int l = in.read(block, pos, 8 - pos);
                if (l <= 0) {
                    break;
                }
                pos += l;
            } while (pos < 8);
            if (pos < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            // Otherwise only the first period blocks of each maxPeriod-block cycle are decrypted;
            // the rest pass through as read.
            if (period == maxPeriod) {
                decryptBlock();
            } else {
                if (blockIndex <= period) {
                    decryptBlock();
                }
                advanceBlockIndex();
            }
            nextByte = in.read();
            bufPos = 0;
            // A final byte of 3 leaves 5 bytes of the last block.
            bufLen = nextByte < 0 ? 8 - (block[7] & 0xff) : 8;
        }
        return bufLen;
	}

    private void advanceBlockIndex() {
        if (blockIndex < maxPeriod) {
            blockIndex++;
        } else {
            blockIndex = 1;
        }
    }

    private void xorIv() {
        for (int i = 0; i < 8; i++) {
            block[i] ^= iv[i];
        }
    }

	/**
	 * Skips by reading byte by byte, so skipped blocks are still decrypted and the chaining and
	 * period state stays in step.
	 */
	public long skip(long n) throws IOException {
        long i = 0;
        while (i < n) {
            if (read() == -1) {
                return i;
            }
            i++;
        }
        return i;
    }

    public boolean markSupported() {
        return false;
    }
	
}
