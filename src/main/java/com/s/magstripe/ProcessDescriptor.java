/*
 * Builds a name and a StateId at construction, each from a string that decode produces from the
 * same pair of ints using a 16-round Feistel routine keyed by keySchedule. decode works on static
 * cipher fields shared with other callers, under BlockCipherState.lock. getIdentifier returns the
 * stored id after a counter check.
 */
package com.s.magstripe;

import android.os.SystemClock;
import android.widget.ExpandableListView;

import com.s.crypto.BlockCipherState;
import com.sdk.ids.StateId;
import com.sdk.ids.IdGenerator;

/**
 * Holds a name and an StateId, each decoded once at construction from a pair of ints.
 */
public final class ProcessDescriptor {
    private static int predicateSeed = 1;
    private static int predicateState;
    /**
     * Eighteen keys: one for each of the 16 rounds plus two for the final XOR after the rounds.
     */
    private static int[] keySchedule = {-1631114080, 1757668204, -520220870, 1962807289, 1157077586, 976586583, 783725993,
            1569769404, 94615186, -2122390931, -1833316498, -2061733258, -873919714, -1605632003, 1310127330,
            1844426111, -2141714147, 1037255054};
    private final String name;
    private StateId identifier;

    public ProcessDescriptor() {
        // Both decodes use this same pair, so the name and the identifier's name are equal
        // whenever the two lengths match.
        int[] encrypted = {566609737, -2091000724};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4;
        Object[] out = new Object[1];
        decode(encrypted, length, out);
        name = ((String) out[0]).intern();
        int[] encrypted1 = {566609737, -2091000724};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The thread clock is compared with -1 and the result is subtracted from 5, so a clock
        // above -1 gives a length of 4.
        int length1 = 5 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] out1 = new Object[1];
        decode(encrypted1, length1, out1);
        String identifierName = ((String) out1[0]).intern();
        identifier = new StateId(IdGenerator.generate(), identifierName);
    }

    // Decodes an obfuscated string from pairs of encrypted ints with a 16-round Feistel cipher.
    private static void decode(int[] encrypted, int length, Object[] out) {
        String result;
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            char[] chars = new char[encrypted.length << 1];
            // Cloning keeps keySchedule unchanged while transformKeys rewrites the local copy
            // before and after each block.
            int[] keys = keySchedule.clone();
            BlockCipherState.index = 0;
            while (true) {
                int pos = BlockCipherState.index;
                // Each pass consumes two ints, so the input must have an even length.
                if (pos >= encrypted.length) {
                    break;
                }
                int high = encrypted[pos];
                char c0 = block[0] = (char) (high >> 16);
                char c1 = block[1] = (char) high;
                char c2 = block[2] = (char) (encrypted[pos + 1] >> 16);
                pos++;
                char c3 = block[3] = (char) encrypted[pos];
                // The two ints are split into four chars and rejoined into the 32-bit left and
                // right halves.
                BlockCipherState.left = (c0 << 16) + c1;
                BlockCipherState.right = (c2 << 16) + c3;
                BlockCipherState.transformKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with the round key, mixes it through roundFunction into
                    // right, then swaps the halves.
                    int mixed = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int previousLeft = BlockCipherState.left;
                    BlockCipherState.left = mixed;
                    BlockCipherState.right = previousLeft;
                }
                int oldLeft = BlockCipherState.left;
                // Undoes the last swap, then XORs the halves with keys[16] and keys[17].
                int oldRight = BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = oldLeft;
                int newRight = oldLeft ^ keys[16];
                BlockCipherState.right = newRight;
                int newLeft = oldRight ^ keys[17];
                BlockCipherState.left = newLeft;
                block[0] = (char) (newLeft >>> 16);
                block[1] = (char) newLeft;
                block[2] = (char) (newRight >>> 16);
                block[3] = (char) newRight;
                BlockCipherState.transformKeys(keys);
                int index = BlockCipherState.index;
                // A block at index writes chars 2*index to 2*index+3; since index steps by 2,
                // blocks fill chars without overlap, for example index 2 writes chars 4 to 7.
                chars[index << 1] = block[0];
                chars[(index << 1) + 1] = block[1];
                chars[(index << 1) + 2] = block[2];
                chars[(index << 1) + 3] = block[3];
                BlockCipherState.index = index + 2;
            }
            // Only the first length chars are kept; a length above twice the input size makes the
            // String constructor throw.
            result = new String(chars, 0, length);
        }
        out[0] = result;
    }

    public final StateId getIdentifier() {
        int seed = predicateSeed;
        StateId result = identifier;
        int next = seed + 87;
        predicateState = next % 128;
        // Opaque predicate guarding the return value.
        if (next % 2 != 0) {
            // predicateSeed is never reassigned in this class, so next is always 88 and the id is
            // always returned.
            throw null;
        }
        return result;
    }
}
