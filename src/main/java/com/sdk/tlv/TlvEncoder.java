/*
 * Defines an abstract component that turns typed input into a Tlv value, leaving the name, the Tlv
 * provider and the build step to subclasses, next to private static helpers that rebuild strings
 * from stored tables and keys. Each helper writes its result into slot zero of a caller-supplied
 * array instead of returning it. decodeBytes and decodeBytesAlt accumulate bytes from the static
 * tables dataD and dataA, which initDataD and initDataA assign. decodeChars and decodeLongs pass
 * each character through methods fetched from MethodCache, resolving them on a cache miss, and
 * update the shared stateA and stateB counters as they go.
 */
package com.sdk.tlv;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.eh.CipherKit;
import com.sdk.cipher.CipherState;
import com.sdk.reflect.MethodCache;
import com.sdk.model.Component;
import com.sdk.model.Input;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

/**
 * InputData is the payload type of the Input that buildTlv consumes.
 */
public abstract class TlvEncoder<InputData> implements Component {

    /**
     * Passed as the seed argument to the mixing method for every character in decodeLongs.
     */
    private static long asSeed;
    /**
     * Source characters for decodeLongs, read from a caller-given start position.
     */
    private static char[] charTable;
    /**
     * Table of per-step differences read by decodeBytesAlt, starting after the given offset.
     */
    private static byte[] dataA;
    /**
     * Table of per-step increments read by decodeBytes, starting at the given offset plus four.
     */
    private static byte[] dataD;
    /**
     * Assigned together with dataA in initDataA.
     */
    private static int fieldMask;
    /**
     * Assigned together with dataD in initDataD.
     */
    private static int indexMask;
    /**
     * Key shared by decodeChars: mixed with a constant for the bulk transform and also passed
     * whole to the per-character method.
     */
    private static long keyLong;
    /**
     * Counters kept in the range 0 to 127 by the modulo steps in decodeChars and decodeLongs.
     */
    private static int stateA;
    private static int stateB;

    // Builds a string from running sums over the dataD table.
    private static void decodeBytes(int count, int offset, byte seed, Object[] out) {
        // The output has two bytes per count plus two, so count 3 gives 8 bytes.
        int length = count * 2 + 2;
        byte[] data = dataD;
        // Starting byte, for example seed 1 gives 83 - 18 = 65.
        int value = 83 - seed * 18;
        int index = offset + 4;
        byte[] result = new byte[length];
        filled: {
            int delta;
            int position;
            if (data == null) {
                delta = length;
                position = 0;
            } else {
                position = 1;
                result[0] = (byte) value;
                if (position == length) {
                    break filled;
                }
                // Each following byte is the previous value plus the table entry plus 17, so 65
                // followed by an entry of 3 gives 85.
                delta = data[index];
            }
            while (true) {
                value = value + delta + 17;
                index++;
                result[position] = (byte) value;
                position++;
                if (position == length) {
                    break;
                }
                delta = data[index];
            }
        }
        // The hibyte-0 String constructor maps each byte to the character with its unsigned value,
        // so a byte of -1 becomes character 255.
        out[0] = new String(result, 0);
    }

    // Unscrambles the characters of the given text through reflectively loaded helpers.
    private static void decodeChars(int key, String text, Object[] out) {
        try {
            int state = stateB;
            // stateA and stateB are static and shared, so concurrent calls interleave their
            // updates.
            stateA = (state + 123) % 128;
            Object source;
            if (text != null) {
                state += 91;
                stateA = state % 128;
                if (state % 2 != 0) {
                    text.toCharArray();
                    throw null;
                }
                source = text.toCharArray();
            } else {
                source = text;
            }
            char[] chars = (char[]) source;
            CipherKit kit = new CipherKit();
            // CipherKit.transform produces the working array; its first four characters act as a
            // rotating key and are not part of the output.
            char[] decoded = CipherKit.transform(keyLong ^ 0x69c7c7ffa110171eL, chars, key);
            kit.index = 4;
            stateB = (stateA + 17) % 128;
            while (true) {
                int position = kit.index;
                if (position >= decoded.length) {
                    break;
                }
                stateB = (stateA + 67) % 128;
                // kit.offset records the output position, which is the array position minus the
                // four key characters.
                int offset = kit.offset = position - 4;
                // Each character is XORed with one of the four key characters chosen by position
                // mod 4, so position 6 pairs with decoded[2].
                long mixed = decoded[position] ^ decoded[position % 4];
                long offsetValue = offset;
                long seed = keyLong;
                Throwable failure;
                attempt: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = offsetValue;
                        args[0] = mixed;
                        // A cache hit skips resolution; on a miss the resolve arguments are built
                        // from platform calls and the method is looked up with three long
                        // parameters.
                        Object method = MethodCache.lookup(247012982);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int first = 42753 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int second = 45 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            char third = (char) (4470 - TextUtils.getTrimmedLength(""));
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = MethodCache.resolve(first, second, third, -508340271, false, "", types);
                        }
                        // Invoked statically with the mixed value, the output offset and keyLong;
                        // the boxed Character result replaces the character in place.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break attempt;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = kit;
                        args[0] = kit;
                        // Nothing else in the loop changes kit.index, so loop termination depends
                        // on this call moving it forward.
                        Object method = MethodCache.lookup(1070275959);
                        if (method == null) {
                            method = MethodCache.resolve(21848 - TextUtils.getOffsetAfter("", 0),
                                    View.getDefaultSize(0, 0) + 37,
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16), -792636208, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Reflective calls wrap helper exceptions in InvocationTargetException, so the
                // underlying cause is thrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four key characters, so ten decoded characters yield a six-character
            // string.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            // The method declares no checked exceptions, so rethrow lets checked throwables escape
            // unchanged.
            throw rethrow(undeclared);
        }
    }

    // Maps a slice of charTable through reflectively loaded helpers and builds a string from the results.
    private static void decodeLongs(int start, int count, char key, Object[] out) {
        try {
            // One CipherState counter drives both passes: first it fills values, then it is reset
            // and walks them again to build characters.
            CipherState counter = new CipherState();
            long[] values = new long[count];
            counter.index = 0;
            Throwable failure;
            while (true) {
                int index = counter.index;
                if (index >= count) {
                    char[] chars = new char[count];
                    counter.index = 0;
                    stateB = (stateA + 91) % 128;
                    while (true) {
                        int charIndex = counter.index;
                        if (charIndex >= count) {
                            out[0] = new String(chars);
                            return;
                        }
                        stateB = (stateA + 99) % 128;
                        // The long is narrowed to its low 16 bits, so 0x10041 becomes character
                        // 0x41.
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            Object method = MethodCache.lookup(-929240317);
                            if (method == null) {
                                method = MethodCache.resolve(TextUtils.getTrimmedLength("") + 67123,
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 16,
                                        (char) (android.os.Process.myPid() >> 22), 664183460, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Reached only when the step call in the second pass failed, leaving failure
                    // set for the unwrapping below.
                    break;
                }
                // Reads count characters of charTable from start, so start plus count must stay
                // within the table.
                char tableChar = charTable[start + index];
                Object[] args;
                Object method;
                try {
                    args = new Object[]{(int) tableChar};
                    method = MethodCache.lookup(-2024492370);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                Class<Integer> intType = int.class;
                Long raw;
                try {
                    if (method == null) {
                        method = MethodCache.resolve(71198 - TextUtils.lastIndexOf("", '0', 0, 0),
                                31 - TextUtils.indexOf("", ""), (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                1751055113, false, "", new Class[]{intType});
                    }
                    // The first method turns the character code into a Long.
                    raw = (Long) ((Method) method).invoke(null, args);
                    raw.longValue();
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                long indexValue = index;
                long seed = asSeed;
                long longValue;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = seed;
                    mixArgs[1] = indexValue;
                    mixArgs[0] = raw;
                    Object mixMethod = MethodCache.lookup(-1842410373);
                    if (mixMethod == null) {
                        int first = AndroidCharacter.getMirror('0') + 68220;
                        int second = 23 - TextUtils.indexOf("", "");
                        char third = (char) TextUtils.getOffsetBefore("", 0);
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = intType;
                        mixMethod = MethodCache.resolve(first, second, third, 2099594716, false, "", types);
                    }
                    // The second method combines the converted value with the position, asSeed and
                    // key into the long stored for this position.
                    longValue = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                values[index] = longValue;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = counter;
                    stepArgs[0] = counter;
                    Object stepMethod = MethodCache.lookup(-929240317);
                    if (stepMethod == null) {
                        int first = 67123 - Color.green(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        stepMethod = MethodCache.resolve(first,
                                17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) TextUtils.getCapsMode("", 0, 0), 664183460, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                    // As in decodeChars, only this step call advances counter.index and ends the
                    // first pass.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Every path here follows a caught failure; the wrapped cause is preferred over the
            // reflective wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a string from running differences over the dataA table.
    private static void decodeBytesAlt(int count, short seed, byte offset, Object[] out) {
        byte[] data = dataA;
        int index = offset + 4;
        // Starting byte, for example seed 15 gives 100.
        int value = 115 - seed;
        // The output holds count plus three bytes, and last is the final index.
        byte[] result = new byte[count + 3];
        int last = count + 2;
        int position = -1;
        if (data == null) {
            value = index + -last + 2;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            index++;
            if (position == last) {
                // Decoded the same way as in decodeBytes, one unsigned byte per character.
                out[0] = new String(result, 0);
                return;
            }
            // The index is incremented before this read, so the first entry used is at offset plus
            // five; 100 followed by an entry of 7 gives 95.
            value = value + -data[index] + 2;
        }
    }

    /**
     * Sets the table decodeBytesAlt reads and fieldMask; it replaces whatever was stored before.
     */
    public static void initDataA() {
        dataA = new byte[0];
        fieldMask = 114;
    }

    /**
     * Sets the table decodeBytes reads and indexMask; it replaces whatever was stored before.
     */
    public static void initDataD() {
        dataD = new byte[0];
        indexMask = 153;
    }

    /**
     * Implementations must return a non-null name, as the annotation declares.
     */
    @NotNull
    public abstract String getName();

    /**
     * Supplies the provider of Tlv values; must not be null.
     */
    @NotNull
    public abstract com.sdk.core.Provider<Tlv> tlvProvider();

    /**
     * Builds the Tlv for one input; both the input and the result are declared non-null.
     */
    @NotNull
    public abstract Tlv buildTlv(@NotNull Input<InputData> input);

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable passes through unchanged; the
        // RuntimeException return type lets callers write throw rethrow(e) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
