package com.app.tlv;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.app.buffer.ByteArray;
import com.sdk.cipher.CipherState;
import com.sdk.reflect.MethodCache;
import com.app.tags.FieldType;

import java.lang.reflect.Method;
import java.util.Arrays;

public class FieldFormatter {

    // Keys of the string decoder
    private static char xorKeyA = '\u9220';
    private static char xorKeyB = '\ua8ff';
    private static char xorKeyC = '\u087a';
    private static char xorKeyD = '\u32f6';

    public static ByteArray fitValue(ByteArray value, int length, FieldType type) {
        if (value == null || type == null) {
            return ByteArray.allocate(0);
        }

        int currentLength = value.length();
        if (currentLength == length) {
            return value;
        }

        if (currentLength < length) {
            byte[] valueBytes = value.getBytes();
            byte[] fittedBytes = fitBytes(valueBytes, length, type);
            return ByteArray.wrap(fittedBytes);
        } else {
            return ByteArray.copyOf(trimValue(value, length, type));
        }
    }

    public static byte[] fitBytes(byte[] data, int totalLength, FieldType fieldType) {
        try {
            if (data.length > totalLength) {
                return data;
            }

            int[] modes = FieldFormatter$4.$SwitchMap$com$app$tags$FieldType;
            int index;
            try {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int decodedLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 6;
                Object[] decoded = new Object[1];
                decryptString(decodedLength, "", decoded);
                index = (Integer) Enum.class.getMethod((String) decoded[0], null).invoke(fieldType, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            ByteArray result;
            switch (modes[index]) {
                case 1: // n: zeros in front of the data
                    result = ByteArray.allocate(totalLength - data.length);
                    result.append(data);
                    break;
                case 2: // cn: data followed by 0xFF bytes
                    result = ByteArray.wrap(data);
                    byte[] fFillerBytes = new byte[totalLength - data.length];
                    Arrays.fill(fFillerBytes, (byte) 0xFF);
                    result.append(fFillerBytes);
                    break;
                default: // data followed by zeros
                    result = ByteArray.wrap(data);
                    byte[] fillerBytes = new byte[totalLength - data.length];
                    result.append(fillerBytes);
                    break;
            }

            return result.getBytes();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static ByteArray trimValue(ByteArray value, int length, FieldType type) {
        try {
            int[] modes = FieldFormatter$4.$SwitchMap$com$app$tags$FieldType;
            int index;
            try {
                int decodedLength = TextUtils.indexOf("", '0', 0, 0) + 8;
                Object[] decoded = new Object[1];
                decryptString(decodedLength, "", decoded);
                index = (Integer) Enum.class.getMethod((String) decoded[0], null).invoke(type, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            switch (modes[index]) {
                case 1: // n - take last x bytes
                    return value.pad(value.length() - length, value.length());
                default: // take first x bytes
                    return value.pad(0, length);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string in pairs of chars, 16 rounds each; the result goes to results[0]
    private static void decryptString(int len, String str, Object[] results) {
        try {
            // Convert input string to char array
            char[] input = (str != null) ? str.toCharArray() : null;

            // Initialize decoder
            CipherState decoder = new CipherState();
            char[] output = new char[input.length];
            decoder.index = 0;
            char[] charPair = new char[2];

            // Main decryption loop
            while (decoder.index < input.length) {
                charPair[0] = input[decoder.index];
                charPair[1] = input[decoder.index + 1];

                // 16 rounds of decryption
                int round = 58224;
                for (int i = 0; i < 16; i++) {
                    // First transformation
                    char right = charPair[1];
                    char left = charPair[0];
                    int mixed = left + round ^ (left << 4) + (char) (int) (xorKeyC ^ 0xb683c9256e3c9dc6L);
                    int shifted = left >>> 5;
                    char key = xorKeyA;
                    char newRight;
                    try {
                        Object[] methodArgs = new Object[4];
                        methodArgs[3] = (int) key;
                        methodArgs[2] = shifted;
                        methodArgs[1] = mixed;
                        methodArgs[0] = (int) right;
                        Object roundMethod = MethodCache.lookup(1599034783);
                        if (roundMethod == null) {
                            Class<Integer> intType = int.class;
                            int methodId = 66287 - TextUtils.indexOf("", "");
                            float pointLength = PointF.length(0.0F, 0.0F);
                            roundMethod = MethodCache.resolve(methodId,
                                    29 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (char) (TextUtils.getTrimmedLength("") + 19161), -1337648072, false, "",
                                    new Class[]{intType, intType, intType, intType});
                        }
                        newRight = (Character) ((Method) roundMethod).invoke(null, methodArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    charPair[1] = newRight;

                    // Second transformation
                    char oldLeft = charPair[0];
                    int mixed2 = newRight + round ^ (newRight << 4) + (char) (int) (xorKeyD ^ 0xb683c9256e3c9dc6L);
                    int shifted2 = newRight >>> 5;
                    char key2 = xorKeyB;
                    char newLeft;
                    try {
                        Object[] methodArgs = new Object[4];
                        methodArgs[3] = (int) key2;
                        methodArgs[2] = shifted2;
                        methodArgs[1] = mixed2;
                        methodArgs[0] = (int) oldLeft;
                        Object roundMethod = MethodCache.lookup(1599034783);
                        if (roundMethod == null) {
                            Class<Integer> intType = int.class;
                            int methodId = 66287 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            roundMethod = MethodCache.resolve(methodId,
                                    30 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (View.MeasureSpec.getSize(0) + 19161), -1337648072, false, "",
                                    new Class[]{intType, intType, intType, intType});
                        }
                        newLeft = (Character) ((Method) roundMethod).invoke(null, methodArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    charPair[0] = newLeft;

                    round -= 40503;
                }

                // Store results and advance position
                int position = decoder.index;
                output[position] = charPair[0];
                output[position + 1] = charPair[1];

                // Advance decoder state
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = decoder;
                    advanceArgs[0] = decoder;
                    Object advanceMethod = MethodCache.lookup(1954025053);
                    if (advanceMethod == null) {
                        advanceMethod = MethodCache.resolve(16913 - View.combineMeasuredStates(0, 0),
                                76 - ImageFormat.getBitsPerPixel(0), (char) (Color.blue(0) + 1686), -1687009286,
                                false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Convert char array to string and store in result
            String decoded = new String(output, 0, len);
            results[0] = decoded;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
