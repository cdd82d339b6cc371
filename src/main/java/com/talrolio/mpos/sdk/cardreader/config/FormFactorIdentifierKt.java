/*
 * Holds static byte, int and char key state and four private routines that turn encoded input into
 * strings. Each routine hands its result back through out[0] rather than returning it. Two
 * routines build short byte strings from a starting value plus a running sum or difference over a
 * key array. The other two transform char arrays, either two chars at a time over 16 rounds or one
 * char at a time, and hand each arithmetic step and each index advance to methods fetched from
 * MethodCache by integer key and resolved on a miss. Those two routines pass failures through
 * rethrow, so checked exceptions escape without being declared.
 */
package com.talrolio.mpos.sdk.cardreader.config;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sdk.cipher.CipherState;
import com.sdk.reflect.MethodCache;
import java.lang.reflect.Method;

// Byte, int and char key state and the routines that decode strings with it.
public final class FormFactorIdentifierKt {
    /**
     * Key bytes read by decodeByKeyA, starting at index s + 5; initByteKeyA replaces the null
     * default.
     */
    private static byte[] keyBytesA = null;
    private static int keyValueA;
    /**
     * Key bytes read by decodeByKeyB, starting at index 8 - b.
     */
    private static byte[] keyBytesB;
    private static int keyValueB = 0;
    /**
     * counterA and phase are only rewritten from each other modulo 128 by the decrypt routines;
     * neither feeds into any decoded char.
     */
    private static int counterA;
    private static int phase;
    private static int stateValue;
    /**
     * charKeyC and charKeyD drive the first half of each round in decryptPairs, and charKeyA and
     * charKeyB the second half; A and C are XORed with a 64-bit constant and cut to 16 bits before
     * use.
     */
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;
    private static char charKeyD;
    /**
     * Passed alongside every char to the per-char method in decryptReversed.
     */
    private static int intKey;

    // Builds a string from a running sum over a slice of keyBytesB.
    private static void decodeByKeyB(int i, byte b, short s, Object[] out) {
        // The first output byte is this value itself, because the key is only added after a byte
        // is stored; e.g. i = 0 writes 65 first.
        int value = i * 18 + 65;
        int index = 7 - b;
        byte[] key = keyBytesB;
        int doubled = s * 2;
        // s sets the length: s = 0 gives 4 bytes and s = 1 gives 2; s = 2 yields an empty array
        // whose first store throws, and larger s gives a negative size.
        byte[] result = new byte[4 - doubled];
        int last = 3 - doubled;
        int pos;
        if (key == null) {
            value = last + index + 17;
            pos = 0;
        } else {
            pos = 0;
        }
        // index is bumped before each store, so the first key byte added is key[8 - b]; each
        // following byte is the previous one plus that key byte plus 17, kept to 8 bits by the
        // byte cast.
        while (true) {
            index++;
            result[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // The hibyte form of the String constructor turns each byte into a char in 0..255,
                // so negative bytes become 128..255.
                out[0] = new String(result, 0);
                return;
            }
            value = value + key[index] + 17;
            pos = next;
        }
    }

    // Decodes the string two chars at a time in 16 rounds through reflectively resolved methods.
    private static void decryptPairs(int length, String s, Object[] out) {
        // Any failure inside is rethrown unchecked, including a null s or an odd-length input
        // whose second char of a pair lies past the end.
        try {
            Object source;
            if (s != null) {
                counterA = (phase + 19) % 128;
                source = s.toCharArray();
            } else {
                source = s;
            }
            char[] input = (char[]) source;
            CipherState state = new CipherState();
            char[] output = new char[input.length];
            state.index = 0;
            char[] pair = new char[2];
            phase = (counterA + 89) % 128;
            // Each pass consumes the two chars at state.index. The pass only moves on if the state
            // call below advances state.index, since nothing else here changes it.
            pairs: while (true) {
                int pos = state.index;
                if (pos >= input.length) {
                    break;
                }
                pair[0] = input[pos];
                pos++;
                pair[1] = input[pos];
                // The sum starts at 58224 and drops by 40503 after each of the 16 rounds, giving
                // 58224, 17721, then -22782 and so on as an int.
                int sum = 58224;
                int round = 0;
                Throwable error;
                while (true) {
                    if (round < 16) {
                        char high = pair[1];
                        char low = pair[0];
                        // Addition binds tighter than XOR, so this is (low + sum) XOR ((low << 4)
                        // + the 16-bit key value).
                        int mixed = low + sum ^ (low << 4) + (char) (int) (charKeyC ^ 0xb683c9256e3c9dc6L);
                        int shifted = low >>> 5;
                        char key = charKeyD;
                        Object[] args;
                        Object method;
                        try {
                            args = new Object[4];
                            args[3] = (int) key;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) high;
                            // The four-int method is looked up by key and resolved only on a miss;
                            // its char result replaces pair[1].
                            method = MethodCache.lookup(1599034783);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char first;
                        try {
                            if (method == null) {
                                method = MethodCache.resolve(66287 - TextUtils.getOffsetAfter("", 0),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 29,
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 19162), -1337648072, false, "",
                                        new Class[]{intType, intType, intType, intType});
                            }
                            first = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        // The second half mirrors the first, now driven by the freshly updated
                        // pair[1] and the A/B keys, and its result replaces pair[0].
                        pair[1] = first;
                        char other = pair[0];
                        int mixed2 = first + sum ^ (first << 4) + (char) (int) (charKeyA ^ 0xb683c9256e3c9dc6L);
                        int shifted2 = first >>> 5;
                        char key2 = charKeyB;
                        char second;
                        try {
                            Object[] args2 = new Object[4];
                            args2[3] = (int) key2;
                            args2[2] = shifted2;
                            args2[1] = mixed2;
                            args2[0] = (int) other;
                            Object method2 = MethodCache.lookup(1599034783);
                            if (method2 == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method2 = MethodCache.resolve((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 66286,
                                        30
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (char) (TextUtils.getTrimmedLength("") + 19161), -1337648072, false, "",
                                        new Class[]{intType, intType, intType, intType});
                            }
                            second = (Character) ((Method) method2).invoke(null, args2);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        pair[0] = second;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // After all rounds the pair is written back at the same two positions it was
                    // read from.
                    int target = state.index;
                    output[target] = pair[0];
                    output[target + 1] = pair[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodCache.lookup(1954025053);
                        if (method == null) {
                            method = MethodCache.resolve((byte) KeyEvent.getModifierMetaStateMask() + 16914,
                                    77 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (char) (1686 - TextUtils.getOffsetAfter("", 0)), -1687009286, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue pairs;
                    } catch (Throwable t) {
                        error = t;
                    }
                    break;
                }
                // Reflective invocation wraps exceptions, so the cause is thrown when present to
                // surface the underlying error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Only the first length chars are kept, so length must not exceed the input length.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes each char through a resolved method, then optionally rotates and reverses the result.
    private static void decryptReversed(String s, boolean reverse, int offset, int rotation, int length, Object[] out) {
        // input must hold at least length chars; any chars past length are ignored.
        try {
            char[] input = (char[]) (s != null ? s.toCharArray() : s);
            CipherState state = new CipherState();
            char[] output = new char[length];
            state.index = 0;
            Throwable error;
            chars: while (true) {
                int pos = state.index;
                if (pos >= length) {
                    // Rotation moves the first rotation chars to the end: with length 5 and
                    // rotation 2, "abcde" becomes "cdeab". A rotation above length makes the
                    // copies throw.
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int shift = state.shift;
                        System.arraycopy(copy, 0, output, length - shift, shift);
                        int shift2 = state.shift;
                        System.arraycopy(copy, shift2, output, 0, length - shift2);
                    }
                    // Reversal runs after rotation, so "cdeab" would finish as "baedc".
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int index = state.index;
                            if (index >= length) {
                                counterA = (phase + 21) % 128;
                                output = reversed;
                                break;
                            }
                            // The loop relies on the resolved state call to advance state.index
                            // past this slot.
                            reversed[index] = output[length - index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.lookup(-1365707545);
                                if (method == null) {
                                    method = MethodCache.resolve(34591 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            16 - ExpandableListView.getPackedPositionChild(0L),
                                            (char) (ExpandableListView.getPackedPositionChild(0L) + 31779), 1100135744,
                                            false, "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break chars;
                            }
                        }
                    }
                    String result = new String(output);
                    counterA = (phase + 117) % 128;
                    out[0] = result;
                    return;
                }
                counterA = (phase + 3) % 128;
                // Each char is first shifted by offset and recorded in state.current. The shifted
                // value and intKey then go to the two-int method, whose char result overwrites
                // this slot.
                char c = output[pos] = (char) (offset + (state.current = input[pos]));
                int key = intKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    Object method = MethodCache.lookup(-54472202);
                    if (method == null) {
                        int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32785;
                        int second = 17 - ExpandableListView.getPackedPositionGroup(0L);
                        char third = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = MethodCache.resolve(first, second, third, 332044369, false, "", types);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                output[pos] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // As in the pair routine, progress depends on this call advancing state.index.
                    Object method = MethodCache.lookup(-1365707545);
                    if (method == null) {
                        method = MethodCache.resolve(ExpandableListView.getPackedPositionGroup(0L) + 34591,
                                65 - AndroidCharacter.getMirror('0'), (char) (TextUtils.lastIndexOf("", '0') + 31779),
                                1100135744, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a string from a running difference over a slice of keyBytesA.
    private static void decodeByKeyA(short s, byte b, byte b1, Object[] out) {
        // The first byte is b + 106. Each next byte subtracts key[index] and adds 2, starting from
        // key[s + 5]; e.g. b = 0 writes 106 first.
        int value = b + 106;
        byte[] key = keyBytesA;
        int index = s + 4;
        // b1 sets the length to b1 + 3, so b1 = 0 gives three bytes, while b1 = -3 or lower throws
        // on the first store or on allocation.
        byte[] result = new byte[b1 + 3];
        int last = b1 + 2;
        int pos;
        if (key == null) {
            value = last + -index + 2;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            result[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(result, 0);
                return;
            }
            pos++;
            value = value + -key[index] + 2;
        }
    }

    /**
     * Installs the A key array and its paired int value.
     */
    public static void initByteKeyA() {
        keyBytesA = new byte[]{};
        keyValueA = 211;
    }

    /**
     * Installs the B key array and its paired int value.
     */
    public static void initByteKeyB() {
        keyBytesB = new byte[]{};
        keyValueB = 124;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets callers write throw rethrow(t), so checked throwables propagate
        // without a throws clause; the RuntimeException return type is never actually produced.
        throw (T) thrown;
    }
}
