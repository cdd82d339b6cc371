package com.pelvinex.app.ttpkernel;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sdk.cipher.CipherState;
import com.sdk.reflect.MethodCache;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Random;

/**
 * Maps final status strings to TtpOutcome. "TERMINATED" maps to ABORTED and "TRYAGAIN" to
 * SELECTAGAIN. Any other string gives null from get.
 */
public final class ContactlessKernel$4 extends HashMap<String, TtpOutcome> {

    private static long xorKey;
    public static int lastValue;
    public static int callCount;

    static {
        initKey();
    }

    public ContactlessKernel$4() {
        put("COMPLETED", TtpOutcome.COMPLETED);
        put("TERMINATED", TtpOutcome.ABORTED);
        put("DECLINED", TtpOutcome.DECLINED);
        put("TRYAGAIN", TtpOutcome.SELECTAGAIN);
        put("TRYNEXT", TtpOutcome.TRYNEXT);
    }

    public static void initKey() {
        xorKey = 6643051163336602226L;
    }

    // Decodes a string through reflectively resolved helper methods.
    private static void decodeString(int key, String encoded, Object[] out) {
        try {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            CipherState cursor = new CipherState();
            cursor.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            cursor.index = 0;

            try {
                while (cursor.index < chars.length) {
                    int position = cursor.index;
                    char c = chars[position];
                    Object[] transformArgs = new Object[3];
                    // The same cursor fills both object slots. The transform reads cursor state,
                    // including the key set above.
                    transformArgs[2] = cursor;
                    transformArgs[1] = cursor;
                    transformArgs[0] = (int) c;
                    Object transform = MethodCache.lookup(-556098739);
                    if (transform == null) {
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        transform = MethodCache.resolve(56104 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                25 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                (char) (30356 - (packedGroup < 0L ? -1 : (packedGroup == 0L ? 0 : 1))), 835769066,
                                false, "k", new Class<?>[]{int.class, Object.class, Object.class});
                    }
                    long value = (Long) ((Method) transform).invoke(null, transformArgs);
                    decoded[position] = value ^ (xorKey ^ 0xd7f25edbcc239cf2L);

                    Object advance = MethodCache.lookup(-830712835);
                    if (advance == null) {
                        advance = MethodCache.resolve(KeyEvent.getDeadChar(0, 0) + 53834,
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 22,
                                (char) View.combineMeasuredStates(0, 0), 561388122, false, "o",
                                new Class<?>[]{Object.class, Object.class});
                    }

                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    // The loop ends only because this call advances cursor.index.
                    advanceArgs[0] = cursor;
                    ((Method) advance).invoke(null, advanceArgs);
                }

                char[] result = new char[length];
                cursor.index = 0;

                while (cursor.index < chars.length) {
                    int position = cursor.index;
                    result[position] = (char) (int) decoded[position];
                    Object advance = MethodCache.lookup(-830712835);
                    if (advance == null) {
                        advance = MethodCache.resolve(View.MeasureSpec.getSize(0) + 53834, 22 - Color.green(0),
                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16), 561388122, false, "o",
                                new Class<?>[]{Object.class, Object.class});
                    }

                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    ((Method) advance).invoke(null, advanceArgs);
                }

                out[0] = new String(result);
            } catch (Throwable error) {
                // The cause of a reflective InvocationTargetException is rethrown so callers see
                // the original exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Refreshes the cached random value once every 5383129 calls
    public static int getCachedRandom() {
        try {
            int current = callCount;
            int remainder = current % 5383129;
            callCount = current + 1;
            if (remainder != 0) {
                return lastValue;
            }

            int value;
            try {
                Object random = Random.class.getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
                int key = 53861 - AndroidCharacter.getMirror('0');
                Object[] name = new Object[1];
                decodeString(key, "\ueeee\u3cd0\u4a92\u986b\ua61d\uf5e7\u03ca", name);
                value = (Integer) Random.class.getMethod((String) name[0], (Class<?>[]) null).invoke(random, (Object[]) null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // lastValue is written only after a successful call. If the reflective call fails, the
            // previous cached value stays and the exception propagates.
            lastValue = value;
            return value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
