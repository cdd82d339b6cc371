/*
 * Decrypts a wrapped stream in 8-byte blocks as it is read. fillBlock reads a whole block plus one
 * lookahead byte and, when the block's place in the period calls for it, decrypts it through
 * FeistelCipher with the round keys of a KeySchedule. read, skip and available then hand out bytes
 * from that block. Mode 2 XORs each decrypted block with the previous ciphertext block; other
 * modes decrypt each block alone. In the last block, the final byte gives how many trailing bytes
 * to drop.
 */
package com.s.eh;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockDecryptInputStream extends FilterInputStream    {

    /** The number of rounds, clamped to [3 .. 16]. */
    private final int rounds;

    /** Position of the current block within the period, starting at 1. */
    private int blockIndex = 1;

    /** Number of leading blocks in each period that are decrypted. */
    private final int period;

    /** Length of the period in blocks. */
    private final int maxPeriod;

    /** The initialization vector. */
    private byte[] iv;

    /** Copy of the encrypted block, used as the next IV. */
    private byte[] tmpIv;

    private KeySchedule cipher;

    private byte[] block;

    /**
     * Two-element output buffer that FeistelCipher fills with the decrypted halves.
     */
    private int[] subkeys;

    /**
     * Index of the next byte to return; 8 means the block is used up and forces a reload, which is
     * why it starts at 8.
     */
    private int bufPos;

    /**
     * Valid bytes in block: 8, or fewer for the final block.
     */
    private int bufLen;

    private int mode;

    /**
     * One-byte lookahead; MAX_VALUE means not read yet, and a negative value means end of input.
     */
    private int nextByte = Integer.MAX_VALUE;

    public BlockDecryptInputStream(InputStream in, int[] keyTables, byte[] initVec, int rounds,
                                   boolean swapBlocks, int mode) throws IOException {
        // Equal period and maxPeriod, so every block is decrypted.
        this(in, keyTables, initVec, rounds, swapBlocks, mode, 100, 100);
    }

    public BlockDecryptInputStream(InputStream in, int[] keyTables, byte[] initVec, int rounds,
                                   boolean swapBlocks, int mode, int period, int maxPeriod) throws IOException {
        super(new BufferedInputStream(in, 4096));
        this.rounds = Math.min(Math.max(rounds, 3), 16);
        this.block = new byte[8];
        this.iv = new byte[8];
        this.tmpIv = new byte[8];
        this.subkeys = new int[2];
        this.bufPos = 8;
        this.bufLen = 8;
        this.mode = mode;
        if (mode == 2) {
            // CBC mode
            System.arraycopy(initVec, 0, iv, 0, 8);
        }
        this.cipher = new KeySchedule(keyTables, this.rounds, true, swapBlocks);
        this.period = period;
        this.maxPeriod = maxPeriod;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // Example: len 10 with 6 bytes left returns 10 - (10 - 6) = 6; with none left it returns
        // -1, and len 0 returns 0.
        int end = off + len;
        for (int i = off; i < end; i++) {
            fillBlock();
            if (bufPos >= bufLen) {
                if (i == off) {
                    return -1;
                }
                return len - (end - i);
            }
            b[i] = block[bufPos++];
        }
        return len;
    }

    @Override
    public int read() throws IOException {
        fillBlock();
        if (bufPos >= bufLen) {
            return -1;
        }
        return block[bufPos++] & 0xff;
    }

    private void decryptBlock() {
        if (mode == 2) {
            // CBC mode
            System.arraycopy(block, 0, tmpIv, 0, block.length);
        }
        int x0 = (block[0] << 24 & 0xff000000) + (block[1] << 16 & 0xff0000) + (block[2] << 8 & 0xff00) + (block[3] & 0xff);
        int x1 = (block[4] << 24 & 0xff000000) + (block[5] << 16 & 0xff0000) + (block[6] << 8 & 0xff00) + (block[7] & 0xff);
        // Passing false makes encryptBlock run the sub-keys in reverse order.
        FeistelCipher.encryptBlock(x0, x1, false, rounds, cipher.subKeyA, cipher.subKeyB, subkeys);
        x0 = subkeys[0];
        x1 = subkeys[1];
        block[0] = (byte) (x0 >> 24);
        block[1] = (byte) (x0 >> 16);
        block[2] = (byte) (x0 >> 8);
        block[3] = (byte) x0;
        block[4] = (byte) (x1 >> 24);
        block[5] = (byte) (x1 >> 16);
        block[6] = (byte) (x1 >> 8);
        block[7] = (byte) x1;
        if (mode == 2) {
            // CBC mode
            xorIv();
            System.arraycopy(tmpIv, 0, iv, 0, tmpIv.length);
        }
    }

    private int fillBlock() throws IOException {
        // Only the very first call reads the lookahead here; after that it is read right after
        // each block.
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        // Input that ends where a block should start, an empty stream included, raises
        // IllegalStateException instead of returning -1.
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
            // Otherwise only blocks at positions 1..period of each maxPeriod-block cycle are
            // decrypted; with period 2 and maxPeriod 4, blocks 1, 2, 5 and 6 are decrypted, while
            // 3, 4, 7 and 8 pass through as read.
            if (period == maxPeriod) {
                decryptBlock();
            } else {
                if (blockIndex <= period) {
                    decryptBlock();
                }
                advanceIndex();
            }
            nextByte = in.read();
            bufPos = 0;
            // The lookahead shows whether this block is the last; a final byte of 3 leaves 5
            // bytes.
            bufLen = nextByte < 0 ? 8 - (block[7] & 0xff) : 8;
        }
        return bufLen;
    }

    private void advanceIndex() {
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
     * Counts only the bytes left in the current block, and may read and decrypt the next block to
     * find them.
     */
    public int available() throws IOException {
        fillBlock();
        return bufLen - bufPos;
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
