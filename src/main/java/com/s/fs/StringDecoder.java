/*
 * Builds STATUS_SWITCH_MAP, which AbstractMessageProcessor uses to turn an outcome status into a
 * branch number. The static initializer sets the three key fields first, then for statuses B and C
 * decodes a method name, calls it on the constant, and stores 1 or 2 at the returned index; every
 * other entry stays 0. decodeString produces one output char per encoded char. It mixes copies of
 * two key strings through state steps done by static methods that MethodCache resolves once and
 * caches by id.
 */
package com.s.fs;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.zalratec.cipher.StreamState;

import java.lang.reflect.Method;

final class StringDecoder {
    /**
     * These three keys, each XORed with the same 64-bit constant, are folded into every output
     * char of decodeString.
     */
    private static int intKey;
    private static char charKey;
    private static long longKey;
    static final int[] STATUS_SWITCH_MAP;

    static {
        // Must run before any decodeString call, since the decoded chars read the key fields.
        StringDecoder.initKeys();
        // Sized to the number of OutcomeStatus constants, so any index the enum method returns is
        // within range.
        STATUS_SWITCH_MAP = new int[com.zalratec.status.OutcomeStatus.values().length];
        try {
            com.zalratec.status.OutcomeStatus status = com.zalratec.status.OutcomeStatus.B;
            int ordinal;
            try {
                int key = TextUtils.indexOf("", "", 0, 0) + 1906528283;
                char mask = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] out = new Object[1];
                decodeString(key, "", mask, "",
                        "", out);
                ordinal = (Integer) Enum.class.getMethod((String) out[0], null).invoke(status, null);
            } catch (Throwable error) {
                throw unwrap(error);
            }
            // The value 1 selects the online branch in AbstractMessageProcessor.execute.
            STATUS_SWITCH_MAP[ordinal] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            com.zalratec.status.OutcomeStatus status = com.zalratec.status.OutcomeStatus.C;
            int ordinal;
            try {
                int key = 1906528283 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char mask = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                Object[] out = new Object[1];
                decodeString(key, "", mask, "",
                        "", out);
                ordinal = (Integer) Enum.class.getMethod((String) out[0], null).invoke(status, null);
            } catch (Throwable error) {
                throw unwrap(error);
            }
            // The value 2 selects the display branch in AbstractMessageProcessor.execute.
            STATUS_SWITCH_MAP[ordinal] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }

    /**
     * Reassigns the same constants each time, so calling it again has no further effect.
     */
    public static void initKeys() {
        StringDecoder.longKey = 4922138191956935094L;
        StringDecoder.intKey = -1795827525;
        StringDecoder.charKey = (char) 55483;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(int key, String keyA, char mask, String encoded, String keyB, Object[] out) {
        char[] keyBChars = keyB != null ? keyB.toCharArray() : null;
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        char[] keyAChars = keyA != null ? keyA.toCharArray() : null;
        StreamState state = new StreamState();
        char[] cArr = new char[keyAChars.length];
        char[] cArr2 = new char[keyBChars.length];
        System.arraycopy(keyAChars, 0, cArr, 0, cArr.length);
        System.arraycopy(keyBChars, 0, cArr2, 0, cArr2.length);
        // Only the copies are altered: the first char of keyA's copy is XORed with mask and the
        // third char of keyB's copy is raised by key.
        cArr[0] ^= mask;
        cArr2[2] += (char) key;
        char[] cArr3 = new char[encodedChars.length];
        Class<Integer> intType = int.class;
        state.index = 0;
        // state.index counts output chars and is advanced once per pass, at the end of the loop.
        while (state.index < encodedChars.length) {
            int first;
            int second;
            try {
                Object[] objArr = {state};
                Object method = com.zalratec.reflect.MethodCache.get(-25772443);
                if (method == null) {
                    int seed = (ViewConfiguration.getFadingEdgeLength() >> 16) + 68409;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    method = com.zalratec.reflect.MethodCache.resolve(seed, 20 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (char) View.MeasureSpec.getMode(0), 293402562, false, "",
                            new Class[]{Object.class});
                }
                // first and second are indexes taken from state by two cached reflective methods;
                // first reads keyB's copy and second indexes both copies.
                first = (Integer) ((Method) method).invoke(null, objArr);
                Object[] objArr2 = {state};
                Object method2 = com.zalratec.reflect.MethodCache.get(397636448);
                if (method2 == null) {
                    int seed = (android.os.Process.myPid() >> 22) + 86028;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    method2 = com.zalratec.reflect.MethodCache.resolve(seed,
                            19 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 55990), -122078521, false,
                            "", new Class[]{Object.class});
                }
                second = (Integer) ((Method) method2).invoke(null, objArr2);
            } catch (Throwable error) {
                throw unwrap(error);
            }
            // Scales the keyA char chosen by index mod 4, for example a char value of 3 gives 3 *
            // 32718 = 98154.
            int scaled = cArr[state.index % 4] * 32718;
            char current = cArr2[first];
            try {
                Object[] objArr3 = {state, scaled, (int) current};
                Object method = com.zalratec.reflect.MethodCache.get(-59039555);
                if (method == null) {
                    method = com.zalratec.reflect.MethodCache.resolve(TextUtils.indexOf("", '0', 0) + 75371,
                            19 - View.MeasureSpec.getMode(0),
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 326199578, false,
                            "", new Class[]{Object.class, intType, intType});
                }
                ((Method) method).invoke(null, objArr3);
            } catch (Throwable error) {
                throw unwrap(error);
            }
            int scaled2 = cArr[second] * 32718;
            char current2 = cArr2[first];
            char mixed;
            try {
                Object[] objArr4 = {scaled2, (int) current2};
                Object method = com.zalratec.reflect.MethodCache.get(-1919372647);
                if (method == null) {
                    method = com.zalratec.reflect.MethodCache.resolve(68696 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            29 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) TextUtils.getTrimmedLength(""),
                            1653799742, false, "", new Class[]{intType, intType});
                }
                mixed = (Character) ((Method) method).invoke(null, objArr4);
            } catch (Throwable error) {
                throw unwrap(error);
            }
            // The mixed char replaces keyB's entry at second, so later positions see the updated
            // key.
            cArr2[second] = mixed;
            // state.value serves as this position's key char and also overwrites keyA's copy at
            // second.
            char k = cArr[second] = state.value;
            int index = state.index;
            // The output char is the key char XOR the encoded char XOR the three key fields;
            // casting to char keeps only the low 16 bits.
            cArr3[index] = (char) (int) (k ^ encodedChars[index] ^ (longKey ^ 0x1308a36794f5d8bbL)
                    ^ (int) (intKey ^ 0x1308a36794f5d8bbL) ^ (char) (int) (charKey ^ 0x1308a36794f5d8bbL));
            state.index = index + 1;
        }
        out[0] = new String(cArr3);
    }

    // Rethrows the cause of a reflective failure, or the failure itself.
    private static RuntimeException unwrap(Throwable error) {
        // Throws the wrapped cause of a reflective failure when present, so callers see the real
        // error.
        Throwable cause = error.getCause();
        if (cause != null) {
            throw rethrow(cause);
        }
        throw rethrow(error);
    }

    /**
     * Erasure turns the cast into a plain rethrow, so checked exceptions escape without a throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
