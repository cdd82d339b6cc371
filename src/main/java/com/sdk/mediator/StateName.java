/*
 * Builds a label and a state id name by decoding through a static character table, then hands out
 * that state id. Decoding reads its source back to front. It maps each value through the table
 * with a shift and subtracts a fixed offset. The decode runs under a lock shared through
 * DecodeState, and getStateId steps two static counters on each call.
 */
package com.sdk.mediator;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.sdk.ids.IdGenerator;
import com.sdk.ids.StateId;
import com.s.crypto.DecodeState;

public final class StateName {
    /**
     * These static decoding settings are shared by all instances: byteMode and charMode choose
     * which source is read, alphabet is the lookup table and offset is subtracted from each table
     * entry.
     */
    private static boolean charMode = true;
    private static int branchState = 1;
    private static int branchSeed;
    private static char[] alphabet = {};
    private static boolean byteMode = true;
    private static int offset = 86;
    private final String label;
    private StateId stateId;

    public StateName() {
        // Both shifts come from platform values: the first is 127 plus the high bits of the
        // double-tap timeout, and the second is 127 minus the normalized meta state of 0. Each
        // decoded text is interned.
        int shift = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
        Object[] result = new Object[1];
        decrypt(null, null, shift, "", result);
        this.label = ((String) result[0]).intern();
        int nameShift = 127 - KeyEvent.normalizeMetaState(0);
        Object[] nameResult = new Object[1];
        decrypt(null, null, nameShift, "", nameResult);
        String name = ((String) nameResult[0]).intern();
        this.stateId = new StateId(IdGenerator.generate(), name);
    }

    // Decodes from the bytes, the chars or the codes, in that order of preference, through the shared alphabet
    private static void decrypt(int[] codes, String charSource, int shift, String byteSource, Object[] result) {
        try {
            byte[] bytes = (byte[]) (byteSource != null ? byteSource.getBytes("") : byteSource);
            char[] chars = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
            Object lock = DecodeState.lock;
            String fromBytes;
            bytesDone: {
                String fromChars;
                charsDone: {
                    String fromCodes;
                    // DecodeState.index and length are static and shared, so the whole decode
                    // stays inside the lock to keep concurrent calls from mixing positions.
                    synchronized (lock) {
                        char[] table = alphabet;
                        int base = offset;
                        if (byteMode) {
                            char[] decoded = new char[DecodeState.length = bytes.length];
                            DecodeState.index = 0;
                            while (DecodeState.index < DecodeState.length) {
                                int position = DecodeState.index;
                                int last = DecodeState.length - 1;
                                int current = DecodeState.index;
                                // Output position i reads the source at length-1-i, so with length
                                // 3, position 0 reads index 2 and position 2 reads index 0. Byte
                                // values add the shift, while char and code values subtract it.
                                decoded[position] = (char) (table[bytes[last - current] + shift] - base);
                                DecodeState.index = current + 1;
                            }
                            fromBytes = new String(decoded);
                            break bytesDone;
                        }
                        if (charMode) {
                            char[] decoded = new char[DecodeState.length = chars.length];
                            DecodeState.index = 0;
                            while (DecodeState.index < DecodeState.length) {
                                int position = DecodeState.index;
                                int last = DecodeState.length - 1;
                                int current = DecodeState.index;
                                decoded[position] = (char) (table[chars[last - current] - shift] - base);
                                DecodeState.index = current + 1;
                            }
                            fromChars = new String(decoded);
                            break charsDone;
                        }
                        char[] decoded = new char[DecodeState.length = codes.length];
                        DecodeState.index = 0;
                        while (DecodeState.index < DecodeState.length) {
                            int position = DecodeState.index;
                            int last = DecodeState.length - 1;
                            int current = DecodeState.index;
                            decoded[position] = (char) (table[codes[last - current] - shift] - base);
                            DecodeState.index = current + 1;
                        }
                        fromCodes = new String(decoded);
                    }
                    result[0] = fromCodes;
                    return;
                }
                result[0] = fromChars;
                return;
            }
            result[0] = fromBytes;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged through the generic helper.
            throw rethrow(thrown);
        }
    }

    public final StateId getStateId() {
        // Starting from branchSeed 0, state becomes 107, next becomes 144 and branchSeed becomes
        // 16; each call adds 16 to branchSeed modulo 128.
        int state = branchState = (branchSeed + 107) % 128;
        StateId id = stateId;
        int next = state + 37;
        branchSeed = next % 128;
        // branchSeed stays even, so next is always even and this never throws
        if (next % 2 != 0) {
            throw null;
        }
        return id;
    }

    /**
     * The unchecked cast to T lets a checked exception leave a method that does not declare it;
     * this method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
