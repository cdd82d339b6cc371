/*
 * Wraps an Exception as a SessionResult so that an error can travel as a message payload. clear()
 * passes a seed and a literal to string1_reverse, which produces a method name. It then calls that
 * public no-argument Throwable method on the stored exception by reflection. string1_reverse makes
 * two passes over the characters with one CipherState cursor: the first mixes each character into
 * a long, and the second narrows each long to a char. Failures inside reflective calls are
 * unwrapped to their cause and rethrown unchecked through sneakyThrow.
 */
package com.s.gu;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sdk.cipher.CipherState;
import com.sdk.reflect.MethodCache;
import com.s.gz.ThreadStateFactory;
import com.app.threads.ThreadState;
import com.s.session.SessionResult;

import java.lang.reflect.Method;

public final class ExceptionMachine implements SessionResult {
    /**
     * Key material for string1_reverse; changing it changes every value that method produces.
     */
    private static long string1_key = 2945810462897298403L;
    private ThreadState threadState = ThreadStateFactory.create(this);
    /**
     * Public and mutable; clear() reads it at call time, so a later reassignment changes which
     * exception is acted on.
     */
    public Exception exception;

    public ExceptionMachine(final Exception exception) {
        this.exception = exception;
    }

    // Decodes an obfuscated string; the decoded text is stored in result[0].
    private static void string1_reverse(final int seed, final String s, final Object[] result) {
        // s must be non-null: a null s leaves chars null, and chars.length below then throws
        // NullPointerException, which the outer catch rethrows.
        try{final char[] chars = s != null ? s.toCharArray() : null;
        // The cursor carries the key and the index shared with the reflected mix and step methods;
        // both loops test cursor.index, not a local counter, so the step call is what moves them
        // forward.
        final CipherState cursor = new CipherState();
        cursor.key = seed;
        final int length = chars.length;
        // One long per input character; an empty s gives zero-length arrays and an empty result
        // string.
        final long[] decoded = new long[length];
        cursor.index = 0;
        try {
            while (cursor.index < chars.length) {
                final int index = cursor.index;
                final Object[] mixArgs = new Object[3];
                mixArgs[2] = cursor;
                mixArgs[1] = cursor;
                mixArgs[0] = (int) chars[index];
                // The cached Method is looked up by id first; resolve is only reached on a miss,
                // with arguments computed from platform values.
                Object mix = MethodCache.lookup(-556098739);
                if (mix == null) {
                    mix = MethodCache.resolve(56104 - (ViewConfiguration.getWindowTouchSlop() >> 8), 25 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) (30356 - (Process.myPid() >> 22)), 835769066, false, "", new Class[] { int.class, Object.class, Object.class });
                }
                final long value = (Long) ((Method) mix).invoke(null, mixArgs);
                // The mixed value is XORed with string1_key after that key is itself XORed with a
                // fixed constant.
                decoded[index] = value ^ (string1_key ^ 0xd7f25edbcc239cf2L);
                final Object[] stepArgs = new Object[2];
                stepArgs[1] = cursor;
                stepArgs[0] = cursor;
                Object step = MethodCache.lookup(-830712835);
                if (step == null) {
                    final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                    step = MethodCache.resolve(53834 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 21, (char) (Process.myPid() >> 22), 561388122, false, "", new Class[] { Object.class, Object.class });
                }
                ((Method) step).invoke(null, stepArgs);
            }
            // Second pass: each long keeps only its low 16 bits as a char, so 0x10041 becomes
            // 0x41.
            final char[] output = new char[length];
            // The first pass left the index at the length, so it is reset before the second walk.
            cursor.index = 0;
            while (cursor.index < chars.length) {
                final int index = cursor.index;
                output[index] = (char) decoded[index];
                final Object[] stepArgs = new Object[2];
                stepArgs[1] = cursor;
                stepArgs[0] = cursor;
                Object step = MethodCache.lookup(-830712835);
                if (step == null) {
                    step = MethodCache.resolve(53834 - (ViewConfiguration.getJumpTapTimeout() >> 16), View.combineMeasuredStates(0, 0) + 22, (char) Color.argb(0, 0, 0, 0), 561388122, false, "", new Class[] { Object.class, Object.class });
                }
                ((Method) step).invoke(null, stepArgs);
            }
            // result is an out-parameter; callers pass an array of length at least one and read
            // element 0.
            result[0] = new String(output);
        }
        catch (Throwable t) {
            // Method.invoke wraps a target's exception in InvocationTargetException, so rethrowing
            // the cause surfaces the original error; a throwable with no cause is rethrown as is.
            final Throwable cause = t.getCause();
            if (cause != null) {
                throw cause;
            }
            throw t;
        }
    }
    catch (Throwable t) {throw sneakyThrow(t);
    }}

    @Override
    public final void clear() {
        try{final Exception exception = this.exception;
        try {
            // MeasureSpec.getSize(0) is 0, so the seed is always 59357.
            final int seed = View.MeasureSpec.getSize(0) + 59357;
            final Object[] array = new Object[1];
            string1_reverse(seed, "", array);
            // A null parameter-type array selects the public no-argument overload, and a null
            // argument array invokes it with no arguments on the stored exception.
            Throwable.class.getMethod((String)array[0], (Class<?>[])null).invoke(exception, (Object[])null);
        }
        catch (Throwable t) {
            final Throwable cause = t.getCause();
            if (cause != null) {
                throw cause;
            }
            throw t;
        }
    }
    catch (Throwable t) {throw sneakyThrow(t);
    }}

    /**
     * The unchecked cast lets any Throwable, including checked ones, escape methods without a
     * throws clause; the return type only lets callers write "throw sneakyThrow(t)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
