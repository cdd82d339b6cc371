package com.pelvinex.app.ttpkernel;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.sdk.reflect.MethodCache;
import com.sdk.cipher.CipherState;
import com.pelvinex.vac.tc.emvconverter.Utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Includes information about the last executed transaction.
 */
public class ContactlessResult {
    /**
     * Stays ABORTED until setFinalOutcome is called, and clear() does not reset it.
     */
    private TtpOutcome finalOutcome = TtpOutcome.ABORTED;

    private HashMap<String, byte[]> resultData = null;
    private HashMap<String, byte[]> internalData = null;

    /**
     * setData sends entries whose key is in this list to internalData and all other entries to
     * resultData, so the match must be an exact string equality.
     */
    ArrayList<String> internalDataTags = new ArrayList<String>() {
        private static long decodeKey;
        private static char[] encodedChars;
        public static int callCount;
        public static int cachedRandom;

        static {
            initTables();
        }

        {
            add(Utils.trimLeadingZero(Utils.shortToString((short) 170)));
            add(Utils.shortToString((short) -8447));
            add(Utils.shortToString((short) -8446));
            add(Utils.shortToString((short) -8445));
        }

        public static void initTables() {
            encodedChars = new char[]{'\u2870', '\u2178', '\u3a60', '\u3363', '\u0c5b', '\u057f', '\u1e78'};
            decodeKey = 3882053677972857117L;
        }

        // Returns the cached value except when callCount is a multiple of 9140913. Because
        // callCount starts at 0, the first call always computes a fresh value, calls 1 to 9140912
        // reuse it, and call 9140913 refreshes it.
        public static int cachedRandomInt() throws Throwable {
            int calls = callCount;
            int remainder = calls % 9140913;
            callCount = calls + 1;
            if (remainder != 0) {
                return cachedRandom;
            }
            int value;
            try {
                Object random = Random.class.getDeclaredConstructor(null).newInstance(null);
                int length = TextUtils.indexOf("", "", 0, 0) + 7;
                int offset = -1 - MotionEvent.axisFromString("");
                char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                Object[] out = new Object[1];
                decode(length, offset, key, out);
                value = (Integer) Random.class.getMethod((String) out[0], null).invoke(random, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            cachedRandom = value;
            return value;
        }

        // Builds a string from the encoded character table, stored in out[0]
        private static void decode(int length, int offset, char key, Object[] out) throws Throwable {
            CipherState loop = new CipherState();
            long[] values = new long[length];
            loop.index = 0;
            Throwable error;
            // The loop index is advanced only by the reflective step call, never locally. If that
            // call does not increase loop.index, this pass does not end.
            while (true) {
                int position = loop.index;
                if (position >= length) {
                    char[] chars = new char[length];
                    loop.index = 0;
                    while (true) {
                        int charPosition = loop.index;
                        if (charPosition >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each decoded value.
                        chars[charPosition] = (char) (int) values[charPosition];
                        try {
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = loop;
                            stepArgs[0] = loop;
                            Object stepMethod = MethodCache.lookup(-929240317);
                            if (stepMethod == null) {
                                stepMethod = MethodCache.resolve(View.getDefaultSize(0, 0) + 67123, 16 - Color.blue(0),
                                        (char) Color.green(0), 664183460, false, "h",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) stepMethod).invoke(null, stepArgs);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                char encoded = encodedChars[offset + position];
                Object[] charArgs;
                Object charMethod;
                try {
                    charArgs = new Object[]{(int) encoded};
                    charMethod = MethodCache.lookup(-2024492370);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                Class<Integer> intType = int.class;
                Long charValue;
                try {
                    if (charMethod == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 71198;
                        int second = Color.red(0) + 31;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        charMethod = MethodCache.resolve(first, second,
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                1751055113, false, "i", new Class[]{intType});
                    }
                    charValue = (Long) ((Method) charMethod).invoke(null, charArgs);
                    // Unboxing a null result throws NullPointerException here, inside the try, so
                    // it is handled like any other failure.
                    charValue.longValue();
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                long index = position;
                long keyValue = decodeKey;
                long decoded;
                try {
                    Object[] decodeArgs = new Object[4];
                    decodeArgs[3] = (int) key;
                    decodeArgs[2] = keyValue;
                    decodeArgs[1] = index;
                    decodeArgs[0] = charValue;
                    Object decodeMethod = MethodCache.lookup(-1842410373);
                    if (decodeMethod == null) {
                        int first = 68267 - TextUtils.indexOf("", '0', 0);
                        int second = TextUtils.lastIndexOf("", '0') + 24;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char third = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        decodeMethod = MethodCache.resolve(first, second, third, 2099594716, false, "f", parameterTypes);
                    }
                    decoded = (Long) ((Method) decodeMethod).invoke(null, decodeArgs);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                values[position] = decoded;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = loop;
                    stepArgs[0] = loop;
                    Object stepMethod = MethodCache.lookup(-929240317);
                    if (stepMethod == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        stepMethod = MethodCache.resolve((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 67123,
                                15 - TextUtils.indexOf("", '0', 0),
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 664183460, false, "h",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                    // The next position is taken only after the step call succeeds. Otherwise the
                    // error path below runs.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Same unwrapping as in cachedRandomInt: the cause of a reflective failure is thrown
            // in place of its wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        }
    };

    private String error = null;

    private byte[] command;
    private byte[] status;

    /**
     * Shared instance returned by getInstance(). Both overloads write to it.
     */
    private static ContactlessResult contactlessResult;
    private static int seed = 115 % 128;
    /**
     * Every update takes % 128 of non-negative operands, so these stay in 0..127.
     */
    private static int counter = 1, lastCounter, instanceCounter;

    public ContactlessResult() {
        resultData = new HashMap<>();
        internalData = new HashMap<>();
    }

    /**
     * Always creates a new instance and makes it the shared one. Data held by the previous
     * instance is no longer reachable through getInstance().
     */
    public static ContactlessResult getInstance(int type) {
        ContactlessResult result = contactlessResult = new ContactlessResult();
        lastCounter = (counter + 19) % 128;
        return result;
    }

    /**
     * Creates the shared instance on first use only. Later calls return the same object until
     * getInstance(int) replaces it.
     */
    public static ContactlessResult getInstance() {
        counter = (lastCounter + 69) % 128;
        if (contactlessResult == null) {
            contactlessResult = new ContactlessResult();
            counter = (lastCounter + 15) % 128;
        }
        return contactlessResult;
    }

    /**
     * Resets this object
     */
    public void clear() {
        lastCounter = (counter + 107) % 128;
        resultData.clear();
        internalData.clear();
        command = null;
        status = null;
        int step = counter + 119;
        lastCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 8 / 0;
        }
    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller show up in this
     * result.
     */
    public HashMap<String, byte[]> getData() {
        int step = lastCounter + 51;
        counter = step % 128;
        if (step % 2 == 0) {
            int trap = 81 / 0;
        }
        counter = (lastCounter + 63) % 128;
        return resultData;
    }

    @Deprecated
    public String getError() {
        int step = lastCounter + 91;
        counter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        counter = (lastCounter + 117) % 128;
        return error;
    }

    public TtpOutcome getFinalOutcome() {
        int step = lastCounter + 21;
        counter = step % 128;
        if (step % 2 == 0) {
            int trap = 14 / 0;
        }
        return finalOutcome;
    }

    public HashMap<String, byte[]> getInternalData() {
        lastCounter = (counter + 121) % 128;
        counter = (lastCounter + 27) % 128;
        return internalData;
    }

    public byte[] getLastApdu() {
        int step = counter + 107;
        lastCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 83 / 0;
        }
        return command;
    }

    public byte[] getLastSW() {
        int step = counter + 9;
        lastCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 73 / 0;
        }
        return status;
    }

    /**
     * Entries are added to what is already stored. A repeated key overwrites the earlier value,
     * and a null map throws NullPointerException.
     */
    public void setData(HashMap<String, byte[]> data) {
        counter = (lastCounter + 85) % 128;
        for (Map.Entry<String, byte[]> entry : data.entrySet()) {
            if (internalDataTags.contains(entry.getKey())) {
                internalData.put(entry.getKey(), entry.getValue());
                lastCounter = (counter + 29) % 128;
            } else {
                resultData.put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Deprecated
    public void setError(String error) {
        int step = counter + 25;
        lastCounter = step % 128;
        this.error = error;
        if (step % 2 != 0) {
            throw null;
        }
        counter = (lastCounter + 89) % 128;
    }

    public void setFinalOutcome(TtpOutcome finalOutcome) {
        this.finalOutcome = finalOutcome;
        lastCounter = (counter + 79) % 128;
    }

    /**
     * Stores a newly allocated array, never the caller's array itself. The length is passed as a
     * short, so lengths above 32767 wrap to negative values.
     */
    public void setLastCommand(byte[] APDU) {
        counter = (lastCounter + 111) % 128;
        command = new byte[APDU.length];
        Utils.arrayCopy(APDU, (short) 0, command, (short) 0, (short) APDU.length);
        int step = lastCounter + 67;
        counter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public void setLastSW(byte[] status_word) {
        counter = (lastCounter + 1) % 128;
        // Keeps only the last two bytes. For a 5-byte input, i is 3, so bytes 3 and 4 are stored.
        // Inputs of length 2 or less start at 0, so at least two bytes are expected.
        int i = (status_word.length > 2) ? status_word.length - 2 : 0;
        status = new byte[2];
        Utils.arrayCopy(status_word, (short) i, status, (short) 0, (short) 2);
        int step = counter + 67;
        lastCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 45 / 0;
        }
    }

    static {
        if (115 % 2 == 0) {
            throw null;
        }
    }
}
