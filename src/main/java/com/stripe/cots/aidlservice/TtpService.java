/*
 * Holds a service subclass whose createMessageHandler builds a list of int steps from two texts
 * read out of static tables, then runs those steps one at a time against a per-call state object.
 * Static initialization fills a byte table (Build) and a 2410-char table (initChars). decodeString
 * turns slices of the byte table into class and method names for reflective lookups. decryptChars
 * turns slices of the char table into text by passing each char, its position, cipherKey and a key
 * through reflectively resolved methods. createMessageHandler uses platform values, read through
 * decoded methods, to choose each decryptChars key, length and offset, converts the resulting
 * texts into steps, and dispatches on the code each step returns. Reflection failures are
 * unwrapped to their cause and rethrown unchecked through sneakyThrow.
 */
package com.stripe.cots.aidlservice;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.runtime.reflect.ReflectionCache;
import com.runtime.state.Counter;
import com.s.cl.ThreadIdStep;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adds no instance fields. Every piece of state it uses is static, so all instances and all calls
 * to createMessageHandler share the two tables, cipherKey, Connect and handlerStatus.
 */
public final class TtpService extends AbstractTtpService {

    /**
     * Char table of 2410 entries, filled once by initChars. decryptChars reads entries offset
     * through offset + length - 1, so every caller must keep offset + length within 2410.
     */
    private static char[] encodedChars;
    /**
     * Byte table used in two ways. decodeString walks it from an index, and createMessageHandler
     * reads single entries as lengths, seeds and indexes for decodeString. Any read past its end
     * throws ArrayIndexOutOfBoundsException.
     */
    private static byte[] encodedBytes = null;
    /**
     * Passed unchanged as the third argument to the per-char reflective method in decryptChars, so
     * every char of every decryptChars call is combined with this same value.
     */
    private static long cipherKey;
    /**
     * Written by the step loop on each step that takes the -32 path, taking the machine's status
     * after execute(138). Because it is static, the last writer across all calls wins.
     */
    private static int handlerStatus;
    private static int tableMarker = 0;
    /**
     * Set to 1 by the static block and copied into machine.argument when a step returns -31.
     */
    private static int Connect;

    static {
        // Order matters here. The field initializers above run first in textual order, so
        // encodedBytes = null and tableMarker = 0 are applied before Build replaces them. Moving
        // those declarations below this block would undo Build.
        Build();
        initChars();
        // handlerStatus starts at 0 and Connect at 1 before any step can read or write them.
        handlerStatus = 0;
        Connect = 1;
    }

    /**
     * Fills encodedChars from a string literal and sets cipherKey. It runs during static
     * initialization, so both are ready before decryptChars can run.
     */
    public static void initChars() {
        try {
            char[] chars = new char[2410];
            // ISO-8859-1 maps each char of the literal to one byte. The default big-endian order
            // of ByteBuffer then makes each char of the view from two consecutive bytes, high byte
            // first.
            ByteBuffer byteBuffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1"));
            CharBuffer charBuffer = byteBuffer.asCharBuffer();
            // get needs 2410 remaining chars, which means at least 4820 bytes in the literal. With
            // fewer it throws BufferUnderflowException, and the catch below rethrows that
            // unchecked.
            charBuffer.get(chars, 0, 2410);
            encodedChars = chars;
            cipherKey = 4675037762026964271L;
        } catch (Throwable thrown) {
            // sneakyThrow lets the checked UnsupportedEncodingException that getBytes declares
            // leave a method with no throws clause. The same wrapper ends each method here that
            // catches Throwable.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces encodedBytes with a new array literal and sets tableMarker. It must run before any
     * decodeString call, and the static block ensures that it does.
     */
    public static void Build() {
        encodedBytes = new byte[]{};
        tableMarker = 52;
    }

    // Decodes a string from the encoded byte table into out[0]
    private static void decodeString(short lengthOffset, int indexOffset, short seed, Object[] out) {
        // The table is read once into a local, so the null check below decides the path for the
        // whole call.
        byte[] table = encodedBytes;
        // The start position counts down from 327: an indexOffset of 323 starts at entry 4, and a
        // larger indexOffset starts nearer the front. Above 327 the start is negative, and the
        // first table read throws.
        int index = 327 - indexOffset;
        // The first output byte is seed + 97. The seed sets the starting character, and the table
        // only supplies the steps between characters.
        int value = seed + 97;
        // Output length is 39 - lengthOffset: a lengthOffset of 36 gives 3 bytes and 38 gives 1.
        // Anything above 39 throws NegativeArraySizeException.
        byte[] result = new byte[39 - lengthOffset];
        // last is the index of the final byte and ends both loops below. The table is read only
        // while more bytes remain, so an n-byte result reads exactly n - 1 consecutive entries.
        int last = 38 - lengthOffset;
        decode: {
            int delta;
            int position;
            // Without a table only a one-byte result finishes: the loop writes seed + 96 + last
            // into result[0], which is seed + 96 when last is 0. A longer result fails on the
            // table read at the end of the loop.
            if (table == null) {
                delta = last;
                position = 0;
            } else {
                int current = 0;
                // The first byte is written before any table read, so a one-byte result needs no
                // table entries.
                result[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break decode;
                }
                delta = table[index];
            }
            while (true) {
                // Each later byte adds table[index] - 1 to the previous value. With seed 0, a
                // 3-byte result and table entries 3 then 0, the bytes are 97, 99 and 98. An entry
                // of 1 repeats the previous byte.
                value = value + delta - 1;
                index++;
                int current = position;
                // value is an int that keeps accumulating, and the cast stores only its low 8
                // bits, so sums past 127 wrap into negative bytes.
                result[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break;
                }
                delta = table[index];
            }
        }
        // The String(byte[], int) constructor with high byte 0 turns each byte into the char with
        // the same low 8 bits, so negative bytes become chars 128 to 255. No charset is involved.
        out[0] = new String(result, 0);
    }

    // Decrypts length chars of the encoded char table starting at offset into out[0]
    private static void decryptChars(char key, int length, int offset, Object[] out) {
        // Works in two passes over length positions. The first turns each table char into a long
        // through three reflective calls, and the second narrows those longs to chars. Any failure
        // leaves both loops and is rethrown after its cause is unwrapped.
        try {
            // Position lives in counter.index rather than a local, and this method only ever sets
            // it to 0. Each pass therefore advances only through the reflective call that receives
            // the counter.
            Counter counter = new Counter();
            // Holds the per-position results of pass one. A negative length throws
            // NegativeArraySizeException here, and a length of 0 skips both passes and yields a
            // zero-length string.
            long[] decrypted = new long[length];
            counter.index = 0;
            Throwable error;
            while (true) {
                int position = counter.index;
                // Pass one ends when counter.index reaches length. Pass two then restarts the
                // counter at 0 and walks the same positions.
                if (position >= length) {
                    char[] chars = new char[length];
                    counter.index = 0;
                    while (true) {
                        int charPosition = counter.index;
                        if (charPosition >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each long, so pass one's results
                        // are taken modulo 65536.
                        chars[charPosition] = (char) (int) decrypted[charPosition];
                        try {
                            // The lookup below asks for two Object parameters, matching this array
                            // that passes the same counter in both slots; pass one uses the same
                            // cache id for the same call.
                            Object[] counterArgs = new Object[2];
                            counterArgs[1] = counter;
                            counterArgs[0] = counter;
                            Object increment = ReflectionCache.get(-929240317);
                            if (increment == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                increment = ReflectionCache.resolve(67123 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1),
                                        TextUtils.getTrimmedLength("") + 16,
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 664183460, false,
                                        "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) increment).invoke(null, counterArgs);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Reached only when pass two's inner loop was left by a failure, since success
                    // returns from inside it. This break leaves the outer loop so that error is
                    // rethrown.
                    break;
                }
                // Reads the table at offset + position, so the call covers entries offset to
                // offset + length - 1. For example, offset 2409 with length 1 reads only the last
                // entry of the 2410-char table.
                char encoded = encodedChars[offset + position];
                Object[] charArgs;
                Object toLong;
                try {
                    // The char is widened to int and boxed, matching the single int parameter the
                    // lookup below asks for.
                    charArgs = new Object[]{(int) encoded};
                    toLong = ReflectionCache.get(-2024492370);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                Class<Integer> intType = int.class;
                Long encodedValue;
                try {
                    if (toLong == null) {
                        // ReflectionCache.get returns null when nothing is cached under the id,
                        // and only then is ReflectionCache.resolve called, here with one int
                        // parameter type. The result is cast to Method and invoked statically.
                        toLong = ReflectionCache.resolve((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 71199,
                                30 - TextUtils.indexOf("", '0'), (char) (android.os.Process.myTid() >> 22), 1751055113,
                                false, "", new Class[]{intType});
                    }
                    // The invoked method's result is cast to Long. Any other return type throws
                    // ClassCastException, which is caught as error.
                    encodedValue = (Long) ((Method) toLong).invoke(null, charArgs);
                    // The discarded call dereferences encodedValue, so a null result throws
                    // NullPointerException here and is handled like any other failure.
                    encodedValue.longValue();
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Position and cipherKey are widened to long to match the lookup's parameter types
                // below.
                long positionValue = position;
                long keyValue = cipherKey;
                long decryptedValue;
                try {
                    // Argument order is encoded value, position, cipherKey, then key as an int.
                    // This matches the parameter types long, long, long, int built for the lookup.
                    Object[] decryptArgs = new Object[4];
                    decryptArgs[3] = (int) key;
                    decryptArgs[2] = keyValue;
                    decryptArgs[1] = positionValue;
                    decryptArgs[0] = encodedValue;
                    Object decrypt = ReflectionCache.get(-1842410373);
                    if (decrypt == null) {
                        int lookupIndex = 68268 - TextUtils.getTrimmedLength("");
                        int lookupLength = Color.rgb(0, 0, 0) + 16777239;
                        float minVolume = AudioTrack.getMinVolume();
                        char lookupSeed = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        decrypt = ReflectionCache.resolve(lookupIndex, lookupLength, lookupSeed, 2099594716, false, "",
                                parameterTypes);
                    }
                    // The Long result is unboxed into decryptedValue. A null return throws
                    // NullPointerException, which is caught like any other failure.
                    decryptedValue = (Long) ((Method) decrypt).invoke(null, decryptArgs);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Stored by position so that pass two reads the results back in the same order.
                decrypted[position] = decryptedValue;
                try {
                    Object[] counterArgs = new Object[2];
                    counterArgs[1] = counter;
                    counterArgs[0] = counter;
                    Object increment = ReflectionCache.get(-929240317);
                    if (increment == null) {
                        increment = ReflectionCache.resolve(67123 - (android.os.Process.myPid() >> 22),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16,
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 664183460, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) increment).invoke(null, counterArgs);
                    // Success continues with the next position. Only a failure reaches the break
                    // below.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Reflective failures arrive wrapped, so the cause is thrown when present. An error
            // with no cause is rethrown as is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Both rethrows land here and leave unchecked through sneakyThrow without extra
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    /**
     * Has the JVM shape of a Kotlin suspend function. The continuation is wrapped in a
     * CreateMessageHandlerContinuation, and its argument, result, status and top fields carry
     * values between steps. Setup decodes names from encodedBytes and calls them reflectively to
     * choose the key, length and offset for two decryptChars calls. It then turns the two texts
     * into an int array of steps. The step loop then runs until a -9 step returns a value or a
     * failure escapes routing. Setup failures are unwrapped to their cause and rethrown unchecked.
     */
    @Override
    @Nullable
    public Object createMessageHandler(@NotNull Continuation<? super Object> continuation) {
        try {
            // Boxed once and reused as every zero argument for the reflective calls below.
            Integer zero = 0;
            // One state object per call, and every step below reads and writes it. The only
            // progress the step loop keeps outside it is the static handlerStatus.
            CreateMessageHandlerContinuation machine = new CreateMessageHandlerContinuation(this, continuation);
            Throwable error;
            // Any setup failure breaks out of this block to the shared unwrap-and-rethrow code
            // after it. A normal run never leaves the block, because the step loop only returns or
            // throws.
            setup: {
                byte[] table;
                short classNameIndex;
                char firstKey;
                int firstLength;
                int firstOffset;
                try {
                    // Table entries serve as the lengthOffset, seed and sometimes the index for
                    // decodeString, so the table's contents decide which names are decoded.
                    table = encodedBytes;
                    byte classLength = (byte) table[96];
                    // Kept in an outer local so the second setup block can decode the same class
                    // name again with the same index.
                    classNameIndex = (short) 323;
                    byte classSeed = (byte) table[22];
                    Object[] classOut = new Object[1];
                    decodeString(classLength, classNameIndex, classSeed, classOut);
                    // Each decoded name is loaded with Class.forName and its method found with
                    // getMethod. A missing class or method therefore ends setup through the catch
                    // below.
                    Class<?> firstClass = Class.forName((String) classOut[0]);
                    byte methodLength = (byte) table[6];
                    byte methodSeed = (byte) table[238];
                    Object[] methodOut = new Object[1];
                    decodeString(methodLength, (short) 294, methodSeed, methodOut);
                    // The first key is 62981 minus the upper 16 bits of the called method's int
                    // result. A result of 0 gives key 62981, and the char cast keeps only the low
                    // 16 bits.
                    firstKey = (char) (62981
                            - (((Integer) firstClass.getMethod((String) methodOut[0], null).invoke(null, null))
                            .intValue() >> 16));
                    Object[] zeroArgs = {zero};
                    // One entry supplies both lengthOffset and seed here, and OR-ing it with 0x10f
                    // gives the index argument, so a single table byte fixes all three.
                    byte sharedByte = table[22];
                    byte secondClassLength = (byte) sharedByte;
                    Object[] secondClassOut = new Object[1];
                    decodeString(secondClassLength, (short) (secondClassLength | 0x10f), (byte) sharedByte,
                            secondClassOut);
                    Class<?> secondClass = Class.forName((String) secondClassOut[0]);
                    byte secondMethodLength = (byte) table[67];
                    byte secondMethodSeed = (byte) table[47];
                    Object[] secondMethodOut = new Object[1];
                    decodeString(secondMethodLength, (short) 233, secondMethodSeed, secondMethodOut);
                    String secondMethodName = (String) secondMethodOut[0];
                    Class[] threeInts = new Class[3];
                    Class[] oneInt = new Class[1];
                    Class<Integer> intType = int.class;
                    oneInt[0] = intType;
                    threeInts[0] = intType;
                    threeInts[1] = intType;
                    threeInts[2] = intType;
                    // The static method is called with a single int zero, and its result must be a
                    // Double.
                    double doubleValue = (Double) secondClass.getMethod(secondMethodName, oneInt).invoke(null,
                            zeroArgs);
                    // Only the sign of that double matters: positive gives length 2410, zero gives
                    // 2409 and negative gives 2408. The first text therefore covers nearly the
                    // whole char table.
                    firstLength = (doubleValue > 0.0 ? 1 : doubleValue == 0.0 ? 0 : -1) + 2409;
                    Object[] threeZeros = new Object[3];
                    threeZeros[2] = zero;
                    threeZeros[1] = zero;
                    threeZeros[0] = zero;
                    byte thirdClassLength = (byte) table[78];
                    byte thirdClassSeed = (byte) table[22];
                    Object[] thirdClassOut = new Object[1];
                    decodeString(thirdClassLength, (short) 207, thirdClassSeed, thirdClassOut);
                    Class<?> thirdClass = Class.forName((String) thirdClassOut[0]);
                    byte thirdMethodLength = (byte) table[17];
                    byte thirdMethodSeed = (byte) table[36];
                    Object[] thirdMethodOut = new Object[1];
                    decodeString(thirdMethodLength, (short) (thirdMethodLength | 0xab), thirdMethodSeed,
                            thirdMethodOut);
                    // A static method with three int parameters, called with three zeros, returns
                    // the start offset. The offset plus the length above must stay within 2410.
                    firstOffset = (Integer) thirdClass.getMethod((String) thirdMethodOut[0], threeInts).invoke(null,
                            threeZeros);
                } catch (Throwable e) {
                    error = e;
                    break setup;
                }
                Object[] firstOut = new Object[1];
                // decryptChars is called outside the try, so its failures skip the setup unwrap
                // and go straight to the outer catch.
                decryptChars(firstKey, firstLength, firstOffset, firstOut);
                String firstText = (String) firstOut[0];
                char secondKey;
                int secondLength;
                int secondOffsetBase;
                try {
                    byte classLength = (byte) table[96];
                    byte classSeed = (byte) table[22];
                    Object[] classOut = new Object[1];
                    // Decodes the same class name as the first block, because length, index and
                    // seed come from the same entries.
                    decodeString(classLength, classNameIndex, classSeed, classOut);
                    Class<?> firstClass = Class.forName((String) classOut[0]);
                    byte methodLength = (byte) table[17];
                    byte methodSeed = (byte) table[238];
                    Object[] methodOut = new Object[1];
                    decodeString(methodLength, (short) 173, methodSeed, methodOut);
                    // The second key is the upper 16 bits of the call's result, with no constant
                    // added.
                    secondKey = (char) (((Integer) firstClass.getMethod((String) methodOut[0], null).invoke(null,
                            null)).intValue() >> 16);
                    Object[] zeroLongArgs = {0L};
                    byte secondClassLength = (byte) table[238];
                    byte secondClassSeed = (byte) table[22];
                    Object[] secondClassOut = new Object[1];
                    decodeString(secondClassLength, (short) 155, secondClassSeed, secondClassOut);
                    Class<?> secondClass = Class.forName((String) secondClassOut[0]);
                    byte secondMethodLength = (byte) table[43];
                    byte secondMethodSeed = (byte) table[238];
                    Object[] secondMethodOut = new Object[1];
                    decodeString(secondMethodLength, (short) (secondMethodLength | 0x69), secondMethodSeed,
                            secondMethodOut);
                    // Length is 1 minus the call's int result. A result of 0 gives a one-character
                    // text, 1 gives an empty one, and anything above 1 makes new long[length]
                    // throw.
                    secondLength = 1 - ((Integer) secondClass.getMethod((String) secondMethodOut[0], long.class)
                            .invoke(null, zeroLongArgs)).intValue();
                    byte thirdClassLength = (byte) table[96];
                    byte thirdClassSeed = (byte) table[22];
                    Object[] thirdClassOut = new Object[1];
                    decodeString(thirdClassLength, classNameIndex, thirdClassSeed, thirdClassOut);
                    Class<?> thirdClass = Class.forName((String) thirdClassOut[0]);
                    byte thirdMethodLength = (byte) table[94];
                    // The index here is a table entry plus one, unlike the fixed indexes used
                    // elsewhere in setup.
                    short thirdMethodIndex = (short) (table[2] + 1);
                    byte thirdMethodSeed = (byte) table[238];
                    Object[] thirdMethodOut = new Object[1];
                    decodeString(thirdMethodLength, thirdMethodIndex, thirdMethodSeed, thirdMethodOut);
                    secondOffsetBase = (Integer) thirdClass.getMethod((String) thirdMethodOut[0], null).invoke(null,
                            null);
                } catch (Throwable e) {
                    error = e;
                    break setup;
                }
                Object[] secondOut = new Object[1];
                // The offset keeps only the top 8 bits of the base, as a signed value from -128 to
                // 127. A base of 0 gives offset 2409, which with length 1 reads the final table
                // char. A negative top byte pushes the offset past the end.
                decryptChars(secondKey, secondLength, 2409 - (secondOffsetBase >> 24), secondOut);
                String secondText = (String) secondOut[0];
                Object[] parts;
                try {
                    // secondText is the single argument and firstText is the receiver. The
                    // method's result must be an Object array.
                    Object[] separatorArgs = {secondText};
                    byte classLength = (byte) table[143];
                    // The parameter type below is decoded from the same entries as the owner
                    // class, so the method takes an argument of its own owner's type.
                    short classIndex = (short) (table[0] + 1);
                    byte classSeed = (byte) table[96];
                    Object[] classOut = new Object[1];
                    decodeString(classLength, classIndex, classSeed, classOut);
                    Class<?> ownerClass = Class.forName((String) classOut[0]);
                    byte methodLength = (byte) table[79];
                    short methodIndex = (short) table[253];
                    byte methodSeed = (byte) table[43];
                    Object[] methodOut = new Object[1];
                    decodeString(methodLength, methodIndex, methodSeed, methodOut);
                    String methodName = (String) methodOut[0];
                    byte typeLength = (byte) table[143];
                    short typeIndex = (short) (table[0] + 1);
                    byte typeSeed = (byte) table[96];
                    Class[] parameterTypes = new Class[1];
                    Object[] typeOut = new Object[1];
                    decodeString(typeLength, typeIndex, typeSeed, typeOut);
                    parameterTypes[0] = Class.forName((String) typeOut[0]);
                    parts = (Object[]) ownerClass.getMethod(methodName, parameterTypes).invoke(firstText,
                            separatorArgs);
                } catch (Throwable e) {
                    error = e;
                    break setup;
                }
                // One int step per element of the array, filled in the same order.
                int[] steps = new int[parts.length];
                int index = 0;
                while (true) {
                    if (index < parts.length) {
                        Object part = parts[index];
                        int partValue;
                        try {
                            Object[] partArgs = {part};
                            // For each element, a decoded static method converts it. A decoded
                            // no-argument method on that result then yields the int stored as the
                            // element's step.
                            byte[] bytes = encodedBytes;
                            byte classLength = (byte) bytes[78];
                            short classIndex = (short) 59;
                            byte classSeed = (byte) bytes[96];
                            Object[] classOut = new Object[1];
                            decodeString(classLength, classIndex, classSeed, classOut);
                            Class<?> parseClass = Class.forName((String) classOut[0]);
                            byte methodLength = (byte) bytes[42];
                            // The index argument here is the negated table entry.
                            short methodIndex = (short) -bytes[44];
                            byte methodSeed = (byte) bytes[227];
                            Object[] methodOut = new Object[1];
                            decodeString(methodLength, methodIndex, methodSeed, methodOut);
                            String methodName = (String) methodOut[0];
                            byte typeLength = (byte) bytes[143];
                            short typeIndex = (short) (bytes[0] + 1);
                            byte typeSeed = (byte) bytes[96];
                            Class[] parameterTypes = new Class[1];
                            Object[] typeOut = new Object[1];
                            decodeString(typeLength, typeIndex, typeSeed, typeOut);
                            parameterTypes[0] = Class.forName((String) typeOut[0]);
                            // Called statically with the element as its only argument.
                            Object parsed = parseClass.getMethod(methodName, parameterTypes).invoke(null, partArgs);
                            byte valueClassLength = (byte) bytes[78];
                            byte valueClassSeed = (byte) bytes[96];
                            Object[] valueClassOut = new Object[1];
                            decodeString(valueClassLength, classIndex, valueClassSeed, valueClassOut);
                            Class<?> valueClass = Class.forName((String) valueClassOut[0]);
                            byte valueMethodLength = (byte) bytes[241];
                            short valueMethodIndex = (short) bytes[101];
                            byte valueMethodSeed = (byte) bytes[65];
                            Object[] valueMethodOut = new Object[1];
                            decodeString(valueMethodLength, valueMethodIndex, valueMethodSeed, valueMethodOut);
                            // Invoked on the converted object. The result must be an Integer, and
                            // null throws NullPointerException on unboxing.
                            partValue = (Integer) valueClass.getMethod((String) valueMethodOut[0], null).invoke(parsed,
                                    null);
                        } catch (Throwable e) {
                            error = e;
                            // A conversion failure leaves this loop and reaches the setup rethrow,
                            // so no step runs unless every element converts.
                            break;
                        }
                        steps[index] = partValue;
                        index++;
                        continue;
                    }
                    // Runs the handler's steps until it returns or throws
                    int pc = 0;
                    // pc indexes steps, and steps[pc] is handed to machine.execute. An index
                    // outside the array throws ArrayIndexOutOfBoundsException inside the try, so
                    // failure routing treats it like any other throw.
                    while (true) {
                        // Default successor. Only the -33 and -27 paths change it before leaving
                        // through the advance label.
                        int nextPc = pc + 1;
                        Throwable failure;
                        // The nested labels give each opcode a tail. Leaving loadArgument computes
                        // an argument reflectively and executes 10, and leaving finishStep
                        // executes 10. Leaving saveStatus runs the status-saving sequence, and
                        // leaving advance moves to nextPc. Leaving failed or failedBeforeStep goes
                        // to failure routing.
                        failedBeforeStep: {
                            failed: {
                                advance: {
                                    saveStatus: {
                                        finishStep: {
                                            loadArgument: {
                                                try {
                                                    // The value execute returns selects what the loop
                                                    // does next. Codes outside -39 to -1 take the
                                                    // default and simply advance.
                                                    int opcode = machine.execute(steps[pc]);
                                                    switch (opcode) {
                                                        // Plain jumps set pc directly and continue,
                                                        // bypassing nextPc. For example, -39 moves to step
                                                        // 772 and -1 moves back to step 9.
                                                        case -39:
                                                            pc = 772;
                                                            continue;
                                                        case -38:
                                                            {
                                                                machine.execute(143);
                                                                // After execute(143), a nonzero status jumps to step
                                                                // 12 and zero jumps to step 734.
                                                                pc = machine.status != 0 ? 12 : 734;
                                                                continue;
                                                            }
                                                        case -37:
                                                            pc = 767;
                                                            continue;
                                                        case -36:
                                                            {
                                                                machine.execute(143);
                                                                int status = machine.status;
                                                                // The two tests reduce to status == 1, which jumps
                                                                // to step 2. Every other status goes to step 758.
                                                                if (status != 0 && status == 1) {
                                                                    pc = 2;
                                                                    continue;
                                                                }
                                                                pc = 758;
                                                                continue;
                                                            }
                                                        case -35:
                                                            pc = 768;
                                                            continue;
                                                        case -34:
                                                            pc = 770;
                                                            continue;
                                                        case -33:
                                                            {
                                                                // Conditional branch: if execute(140) leaves status
                                                                // 0, the loop moves to step 756; otherwise it moves
                                                                // to pc + 1.
                                                                machine.execute(140);
                                                                if (machine.status == 0) {
                                                                    nextPc = 756;
                                                                }
                                                                break advance;
                                                            }
                                                        case -32:
                                                            // Leads to the tail that executes 2 then 138 and
                                                            // copies machine.status into the static
                                                            // handlerStatus before advancing.
                                                            break saveStatus;
                                                        case -31:
                                                            // The static Connect value becomes the argument,
                                                            // then the finishStep tail executes 10.
                                                            machine.argument = Connect;
                                                            break finishStep;
                                                        case -30:
                                                            {
                                                                machine.execute(8);
                                                                // After execute(8) the top object is thrown as this
                                                                // step's failure and is routed like any other throw.
                                                                throw (Throwable) machine.top;
                                                            }
                                                        case -29:
                                                            pc = 773;
                                                            continue;
                                                        case -28:
                                                            pc = 775;
                                                            continue;
                                                        case -27:
                                                            {
                                                                machine.execute(131);
                                                                if (machine.status == 0) {
                                                                    nextPc = 732;
                                                                }
                                                                break advance;
                                                            }
                                                        case -26:
                                                            // The constant loads from -26 to -19 set argument
                                                            // and leave through finishStep, which executes 10
                                                            // outside this try.
                                                            machine.argument = 950;
                                                            break finishStep;
                                                        case -25:
                                                            machine.argument = -950;
                                                            break finishStep;
                                                        case -24:
                                                            machine.argument = 1900;
                                                            break finishStep;
                                                        case -23:
                                                            machine.argument = -949;
                                                            break finishStep;
                                                        case -22:
                                                            machine.argument = -1318450420;
                                                            break finishStep;
                                                        case -21:
                                                            machine.argument = 636031911;
                                                            break finishStep;
                                                        case -20:
                                                            machine.argument = 1284933129;
                                                            break finishStep;
                                                        case -19:
                                                            machine.argument = -636031911;
                                                            break finishStep;
                                                        case -18:
                                                            // The argument is computed reflectively from the
                                                            // current top object in the loadArgument tail.
                                                            break loadArgument;
                                                        case -17:
                                                            machine.argument = 880;
                                                            // The loads from -17 to -10 break out of the switch
                                                            // instead, so execute(10) runs inside this try. The
                                                            // effect matches the finishStep path.
                                                            break;
                                                        case -16:
                                                            machine.argument = -880;
                                                            break;
                                                        case -15:
                                                            machine.argument = 881;
                                                            break;
                                                        case -14:
                                                            machine.argument = 1122801025;
                                                            break;
                                                        case -13:
                                                            machine.argument = 1009414841;
                                                            break;
                                                        case -12:
                                                            machine.argument = 1781715801;
                                                            break;
                                                        case -11:
                                                            machine.argument = -1009414841;
                                                            break;
                                                        case -10:
                                                            // ThreadIdStep.value() supplies the argument at run
                                                            // time instead of a constant.
                                                            machine.argument = ThreadIdStep.value();
                                                            break;
                                                        case -9:
                                                            {
                                                                // After execute(8) the top object becomes the
                                                                // method's result. This is the only normal exit from
                                                                // the loop.
                                                                machine.execute(8);
                                                                return machine.top;
                                                            }
                                                        case -8:
                                                            pc = 738;
                                                            continue;
                                                        case -7:
                                                            pc = 14;
                                                            continue;
                                                        case -6:
                                                            {
                                                                // This sequence (argument 1, execute(2), execute(3),
                                                                // then read top) is used wherever a step needs an
                                                                // object from the machine.
                                                                machine.argument = 1;
                                                                machine.execute(2);
                                                                machine.execute(3);
                                                                Object receiver = machine.top;
                                                                Object value;
                                                                try {
                                                                    // A no-argument instance method found by cache id is
                                                                    // invoked on the top object. Its result is stored in
                                                                    // machine.result and handed back with execute(4).
                                                                    Object method = ReflectionCache.get(-865388703);
                                                                    if (method == null) {
                                                                        int lookupIndex = 52495
                                                                                - (ViewConfiguration.getMaximumFlingVelocity()
                                                                                >> 16);
                                                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                                        float minVolume = AudioTrack.getMinVolume();
                                                                        method = ReflectionCache.resolve(lookupIndex,
                                                                                19 - (elapsedRealtimeNanos < 0L ? -1
                                                                                : elapsedRealtimeNanos == 0L ? 0 : 1),
                                                                                (char) ((minVolume > 0.0F ? 1
                                                                                : minVolume == 0.0F ? 0 : -1) + 60933),
                                                                                593592006, false, "connected",
                                                                                new Class[0]);
                                                                    }
                                                                    value = ((Method) method).invoke(receiver, null);
                                                                } catch (Throwable e) {
                                                                    // Reflective calls wrap the callee's exception, so
                                                                    // the cause is thrown when present. Either way the
                                                                    // throw reaches failure routing.
                                                                    Throwable cause = e.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw e;
                                                                }
                                                                machine.result = value;
                                                                machine.execute(4);
                                                                break advance;
                                                            }
                                                        case -5:
                                                            {
                                                                machine.argument = 1;
                                                                machine.execute(2);
                                                                machine.execute(3);
                                                                Object receiver = machine.top;
                                                                Object value;
                                                                try {
                                                                    // Same pattern as the -6 step, under a different
                                                                    // cache id.
                                                                    Object method = ReflectionCache.get(1788420290);
                                                                    if (method == null) {
                                                                        int lookupIndex = 52550 - KeyEvent.normalizeMetaState(0);
                                                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                                        method = ReflectionCache.resolve(lookupIndex,
                                                                                (elapsedRealtimeNanos < 0L ? -1
                                                                                : elapsedRealtimeNanos == 0L ? 0 : 1)
                                                                                + 13,
                                                                                (char) (3304
                                                                                - View.MeasureSpec.getSize(0)),
                                                                                -2053936795, false, "Build",
                                                                                new Class[0]);
                                                                    }
                                                                    value = ((Method) method).invoke(receiver, null);
                                                                } catch (Throwable e) {
                                                                    Throwable cause = e.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw e;
                                                                }
                                                                machine.result = value;
                                                                machine.execute(4);
                                                                break advance;
                                                            }
                                                        case -4:
                                                            {
                                                                // Resolves a Field, reads it statically with
                                                                // get(null) and passes the value back with
                                                                // execute(4).
                                                                Object field = ReflectionCache.get(402678499);
                                                                if (field == null) {
                                                                    field = ReflectionCache.resolve(MotionEvent.axisFromString("")
                                                                            + 52551,
                                                                            Gravity.getAbsoluteGravity(0, 0) + 14,
                                                                            (char) (3304
                                                                            - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                                                            -150328508, false, "Connect", null);
                                                                }
                                                                machine.result = ((Field) field).get(null);
                                                                machine.execute(4);
                                                                break advance;
                                                            }
                                                        case -3:
                                                            {
                                                                machine.argument = 1;
                                                                machine.execute(2);
                                                                machine.execute(3);
                                                                // The top object must be a Context, or the cast
                                                                // throws ClassCastException into failure routing.
                                                                Context context = (Context) machine.top;
                                                                try {
                                                                    Object[] contextArgs = {context};
                                                                    Object method = ReflectionCache.get(1992977779);
                                                                    if (method == null) {
                                                                        int lookupIndex = (ViewConfiguration.getKeyRepeatDelay()
                                                                                >> 16) + 28224;
                                                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                                        method = ReflectionCache.resolve(lookupIndex,
                                                                                (currentThreadTimeMillis < -1L ? -1
                                                                                : currentThreadTimeMillis == -1L ? 0 : 1)
                                                                                + 14,
                                                                                (char) (TextUtils.lastIndexOf("", '0',
                                                                                0) + 50416), -1715460908, false, "",
                                                                                new Class[]{Context.class});
                                                                    }
                                                                    ((Method) method).invoke(null, contextArgs);
                                                                    // The static method's return value is ignored, and
                                                                    // nothing is passed back to the machine.
                                                                    break advance;
                                                                } catch (Throwable e) {
                                                                    Throwable cause = e.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw e;
                                                                }
                                                            }
                                                        case -2:
                                                            {
                                                                machine.argument = 1;
                                                                machine.execute(2);
                                                                machine.execute(3);
                                                                // The top object must be this service class. Its
                                                                // application context is passed back through result
                                                                // and execute(4).
                                                                machine.result = ((TtpService) machine.top)
                                                                        .getApplicationContext();
                                                                machine.execute(4);
                                                                break advance;
                                                            }
                                                        case -1:
                                                            pc = 9;
                                                            continue;
                                                        default:
                                                            // Unmatched codes advance without any further
                                                            // execute.
                                                            break advance;
                                                    }
                                                    // Only the loads from -17 to -10 reach this line.
                                                    machine.execute(10);
                                                    break advance;
                                                } catch (Throwable thrown) {
                                                    failure = thrown;
                                                    break failed;
                                                }
                                            }
                                            Object target;
                                            try {
                                                // Same top-object sequence as the method-call steps.
                                                // A failure here is routed through failedBeforeStep.
                                                machine.argument = 1;
                                                machine.execute(2);
                                                machine.execute(3);
                                                target = machine.top;
                                            } catch (Throwable e) {
                                                failure = e;
                                                break failedBeforeStep;
                                            }
                                            int argumentValue;
                                            try {
                                                Object[] targetArgs = {target};
                                                byte[] bytes = encodedBytes;
                                                // A decoded static method converts the top object to
                                                // an int. Its single parameter type is decoded from
                                                // the same entries as its owner class.
                                                byte classLength = (byte) bytes[143];
                                                short classIndex = (short) bytes[197];
                                                byte classSeed = (byte) bytes[96];
                                                Object[] classOut = new Object[1];
                                                decodeString(classLength, classIndex, classSeed, classOut);
                                                Class<?> ownerClass = Class.forName((String) classOut[0]);
                                                byte methodLength = (byte) bytes[143];
                                                short methodIndex = (short) bytes[6];
                                                byte methodSeed = (byte) bytes[65];
                                                Object[] methodOut = new Object[1];
                                                decodeString(methodLength, methodIndex, methodSeed, methodOut);
                                                String methodName = (String) methodOut[0];
                                                byte typeLength = (byte) bytes[143];
                                                short typeIndex = (short) bytes[22];
                                                byte typeSeed = (byte) bytes[96];
                                                Object[] typeOut = new Object[1];
                                                decodeString(typeLength, typeIndex, typeSeed, typeOut);
                                                argumentValue = (Integer) ownerClass.getMethod(methodName,
                                                        Class.forName((String) typeOut[0])).invoke(null, targetArgs);
                                            } catch (Throwable e) {
                                                // Unwraps the callee's exception before routing it,
                                                // as the method-call steps do.
                                                try {
                                                    Throwable cause = e.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e;
                                                } catch (Throwable rethrown) {
                                                    failure = rethrown;
                                                    break failed;
                                                }
                                            }
                                            try {
                                                // The computed int becomes the argument for the
                                                // execute(10) that follows.
                                                machine.argument = argumentValue;
                                            } catch (Throwable e) {
                                                failure = e;
                                                break failed;
                                            }
                                        }
                                        try {
                                            // Shared tail of the finishStep and loadArgument
                                            // paths.
                                            machine.execute(10);
                                            break advance;
                                        } catch (Throwable e) {
                                            failure = e;
                                            break failed;
                                        }
                                    }
                                    try {
                                        machine.argument = 1;
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failedBeforeStep;
                                    }
                                    try {
                                        // Runs only on the -32 path, and overwrites handlerStatus
                                        // on every such step.
                                        machine.execute(2);
                                        machine.execute(138);
                                        handlerStatus = machine.status;
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failed;
                                    }
                                }
                                try {
                                    // pc moves to nextPc, which is pc + 1 unless a conditional
                                    // branch changed it.
                                    pc = nextPc;
                                    continue;
                                } catch (Throwable e) {
                                    failure = e;
                                }
                            }
                        }
                        // Route the failure to its handler step, or rethrow it
                        if (pc >= 735 && pc < 738) {
                            // The failing step's pc is still current here, because pc changes only
                            // on success. A failure at step 736 resumes at step 733, and one at
                            // step 765 resumes at 757.
                            pc = 733;
                        } else {
                            if (pc < 764 || pc >= 767) {
                                // Failures outside steps 735 to 737 and 764 to 766 leave the
                                // method through the outer catch without further unwrapping.
                                throw failure;
                            }
                            pc = 757;
                        }
                        // The caught throwable is handed to the machine through result, and
                        // execute(145) runs before the handler step does.
                        machine.result = failure;
                        machine.execute(145);
                    }
                }
            }
            // Reached only through a break out of setup, including a failed step conversion. The
            // cause is thrown when present, otherwise the error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Everything leaves unchecked through sneakyThrow, including failures the step loop
            // rethrows.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // Java infers T as RuntimeException at each call, so no caller must declare the checked
        // type. Callers write throw sneakyThrow(...) so the compiler sees the path end, even
        // though this method never returns.
        throw (T) thrown;
    }
}
