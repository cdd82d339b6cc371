/*
 * Declares a PIN builder contract (load, build, connect) plus static helpers. build$default
 * applies a one-minute default timeout when bit 0x40 of its mask is set and then delegates to
 * build; a non-null marker instead makes it throw UnsupportedOperationException with a message
 * produced by decode. decode walks its input in two-char blocks, runs sixteen rounds per block in
 * which each half is replaced by a reflectively resolved method fed from the other half, a running
 * sum and the interface's char constants, then writes the block and advances a shared position
 * through a second reflected method. Any failure is rethrown unchecked through sneakyThrow.
 */
package com.stripe.cots.pin.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.shield.reflect.MethodCache;
import com.s.eh.DecodeState2;
import com.stripe.cots.pin.SecurePinException;
import com.stripe.cots.pin.ZKeyBoxException;

import java.lang.reflect.Method;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

import org.jetbrains.annotations.NotNull;

public interface SecurePinBuilder {
    /**
     * The four char constants below feed decode's rounds. The masks are XORed with a long constant
     * and narrowed to char before use, and the keys are passed as the fourth argument of the round
     * method.
     */
    char secondKey = initSecondKey();

    static char initSecondKey() {
        return '\uf3c2';
    }

    char secondMask = initSecondMask();

    static char initSecondMask() {
        return '\u88c3';
    }

    char firstMask = initFirstMask();

    static char initFirstMask() {
        return '\u862e';
    }

    char firstKey = initFirstKey();

    static char initFirstKey() {
        return '\u7076';
    }

    /**
     * defaultsMask marks which arguments should take their defaults, but only bit 0x40
     * (timeoutMillis) is checked here, so other bits leave their arguments unchanged. marker must
     * be null for a normal call.
     */
    static byte[] build$default(SecurePinBuilder builder, String firstValue, String secondValue, String thirdValue,
            byte[] payload, Enum mode, int option, int timeoutMillis, int defaultsMask, Object marker)
            throws SecurePinException, ZKeyBoxException {
        if (marker == null) {
            // With bit 0x40 set, the caller's timeoutMillis is replaced by 60000, one minute
            // converted to milliseconds; otherwise it passes through as given.
            if ((defaultsMask & 0x40) != 0) {
                // Java can't name Duration's -impl members: the same one minute, in milliseconds.
                timeoutMillis = (int) Duration.Companion.convert(1.0, DurationUnit.MINUTES, DurationUnit.MILLISECONDS);
            }
            return builder.build(firstValue, secondValue, thirdValue, payload, mode, option, timeoutMillis);
        }
        // The message length is derived from a platform value shifted right by 16 bits; decode
        // cuts its output to exactly this many chars.
        int length = 81 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] out = new Object[1];
        decode(length, "", out);
        String message = ((String) out[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    // Decodes an obfuscated string block by block; the round function is resolved reflectively.
    private static void decode(int length, String encoded, Object[] out) {
        try {
            // A null encoded value leaves input null, so input.length throws NullPointerException,
            // which the outer catch rethrows through sneakyThrow.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState2 state = new DecodeState2();
            // The output buffer matches the input length, so the final new String(output, 0,
            // length) fails with StringIndexOutOfBoundsException if length exceeds it.
            char[] output = new char[input.length];
            state.position = 0;
            char[] block = new char[2];
            // Each pass handles one two-char block at state.position. Only the reflected advance
            // call moves position, so the loop ends only once that call pushes position past the
            // input. An odd-length input makes input[index] throw ArrayIndexOutOfBoundsException
            // on the last block.
            blocks: while (true) {
                int index = state.position;
                if (index >= input.length) {
                    break;
                }
                block[0] = input[index];
                index++;
                block[1] = input[index];
                // sum is reset for every block, so each block sees the same sequence of sixteen
                // sum values.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        char right = block[1];
                        char left = block[0];
                        // In Java, + binds tighter than ^, so this computes (left + sum) XOR
                        // ((left << 4) + narrowed mask).
                        int mixed = left + sum ^ (left << 4) + (char) (int) (firstMask ^ 0xb683c9256e3c9dc6L);
                        int shifted = left >>> 5;
                        char key = firstKey;
                        Object[] args;
                        Object roundFunction;
                        try {
                            args = new Object[4];
                            args[3] = (int) key;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            // A null lookup result sends the code through MethodCache.resolve with
                            // a four-int signature before invoking.
                            roundFunction = MethodCache.lookup(1599034783);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char newRight;
                        try {
                            if (roundFunction == null) {
                                int first = Color.blue(0) + 66287;
                                int second = (byte) KeyEvent.getModifierMetaStateMask() + 30;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                roundFunction = MethodCache.resolve(first, second,
                                        (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                        + 19161), -1337648072, false, "", new Class[]{intType, intType, intType, intType});
                            }
                            // The resolved method is static (invoked with a null receiver), takes
                            // the four ints and returns a Character that becomes the new right
                            // half.
                            newRight = (Character) ((Method) roundFunction).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                        // The right half is stored before the second half-round starts, so the new
                        // left half is derived from the updated right, not the original.
                        block[1] = newRight;
                        char oldLeft = block[0];
                        int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (secondMask ^ 0xb683c9256e3c9dc6L);
                        int shiftedRight = newRight >>> 5;
                        char keyRight = secondKey;
                        char newLeft;
                        try {
                            Object[] rightArgs = new Object[4];
                            rightArgs[3] = (int) keyRight;
                            rightArgs[2] = shiftedRight;
                            rightArgs[1] = mixedRight;
                            rightArgs[0] = (int) oldLeft;
                            Object rightFunction = MethodCache.lookup(1599034783);
                            if (rightFunction == null) {
                                rightFunction = MethodCache.resolve(66287 - Gravity.getAbsoluteGravity(0, 0),
                                        -16777187 - Color.rgb(0, 0, 0),
                                        (char) (19161 - (ViewConfiguration.getLongPressTimeout() >> 16)), -1337648072,
                                        false, "", new Class[]{intType, intType, intType, intType});
                            }
                            newLeft = (Character) ((Method) rightFunction).invoke(null, rightArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                        block[0] = newLeft;
                        // sum drops by a fixed step after each round and round counts to 16, after
                        // which the block is written out.
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    int position = state.position;
                    // The finished block goes back to the same two positions it was read from.
                    output[position] = block[0];
                    output[position + 1] = block[1];
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object advance = MethodCache.lookup(1954025053);
                        if (advance == null) {
                            advance = MethodCache.resolve(TextUtils.getOffsetAfter("", 0) + 16913, Color.alpha(0) + 77,
                                    (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 1686), -1687009286,
                                    false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        // The next block starts only if advance succeeds; a throw falls through to
                        // the failure handling below.
                        continue blocks;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                    break;
                }
                // Reflective calls wrap errors in InvocationTargetException, so the cause is
                // thrown when present; otherwise the failure itself is thrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape although decode declares none.
            throw sneakyThrow(thrown);
        }
    }

    void load(@NotNull byte[] data);

    /**
     * build$default supplies one minute for timeoutMillis when the caller leaves it unset.
     */
    @NotNull
    byte[] build(@NotNull String firstValue, @NotNull String secondValue, @NotNull String thirdValue,
            @NotNull byte[] payload, @NotNull Enum mode, int option, int timeoutMillis)
            throws SecurePinException, ZKeyBoxException;

    void connect();

    /**
     * The cast to T is erased at runtime, so the throwable is thrown unchanged while the compiler
     * treats it as T. The RuntimeException return type exists only so callers can write throw
     * sneakyThrow(...).
     */
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
