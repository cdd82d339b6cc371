package com.app.tlv;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sdk.cipher.CipherState;
import com.sdk.reflect.MethodCache;
import com.app.tags.FieldType;

import java.lang.reflect.Method;

class FieldFormatter$4 {
    // Keys of the string decoder
    private static char xorKeyA;
    private static char xorKeyD;
    private static char xorKeyB;
    private static char xorKeyC;
    static final int[] $SwitchMap$com$app$tags$FieldType;

    static {
        try {
            initKeys();
            $SwitchMap$com$app$tags$FieldType = new int[FieldType.values().length];
            try {
                FieldType constant = FieldType.n;
                int index;
                try {
                    int decodedLength = ExpandableListView.getPackedPositionGroup(0L) + 7;
                    Object[] decoded = new Object[1];
                    decryptString(decodedLength, "", decoded);
                    index = (Integer) Enum.class.getMethod((String) decoded[0], null).invoke(constant, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$com$app$tags$FieldType[index] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                FieldType constant = FieldType.cn;
                int index;
                try {
                    int decodedLength = KeyEvent.getDeadChar(0, 0) + 7;
                    Object[] decoded = new Object[1];
                    decryptString(decodedLength, "", decoded);
                    index = (Integer) Enum.class.getMethod((String) decoded[0], null).invoke(constant, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$com$app$tags$FieldType[index] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                FieldType constant = FieldType.b;
                int index;
                try {
                    int decodedLength = Drawable.resolveOpacity(0, 0) + 7;
                    Object[] decoded = new Object[1];
                    decryptString(decodedLength, "", decoded);
                    index = (Integer) Enum.class.getMethod((String) decoded[0], null).invoke(constant, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$com$app$tags$FieldType[index] = 3;
            } catch (NoSuchFieldError e) {}
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void initKeys() {
        xorKeyD = '\u59ae';
        xorKeyB = '\u5c7b';
        xorKeyC = '\u14c2';
        xorKeyA = '\u2744';
    }

    // Decodes an obfuscated string in pairs of chars, 16 rounds each; the result goes to results[0]
    private static void decryptString(int len, String str, Object[] results) {
        try {
            char[] input = (str != null) ? str.toCharArray() : null;
            CipherState decoder = new CipherState();
            char[] output = new char[input.length];
            decoder.index = 0;
            char[] charPair = new char[2];

            while (decoder.index < input.length) {
                charPair[0] = input[decoder.index];
                charPair[1] = input[decoder.index + 1];

                int round = 58224;
                for (int i = 0; i < 16; i++) {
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
                            int methodId = 66287 - (ViewConfiguration.getScrollBarSize() >> 8);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float maxVolume = AudioTrack.getMaxVolume();
                            roundMethod = MethodCache.resolve(methodId,
                                    30 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (char) (19162 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    -1337648072, false, "", new Class[]{intType, intType, intType, intType});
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
                            int methodId = Gravity.getAbsoluteGravity(0, 0) + 66287;
                            int argCount = 29 - View.getDefaultSize(0, 0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            roundMethod = MethodCache.resolve(methodId, argCount,
                                    (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 19161),
                                    -1337648072, false, "", new Class[]{intType, intType, intType, intType});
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

                int position = decoder.index;
                output[position] = charPair[0];
                output[position + 1] = charPair[1];

                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = decoder;
                    advanceArgs[0] = decoder;
                    Object advanceMethod = MethodCache.lookup(1954025053);
                    if (advanceMethod == null) {
                        int methodId = (KeyEvent.getMaxKeyCode() >> 16) + 16913;
                        float maxVolume = AudioTrack.getMaxVolume();
                        advanceMethod = MethodCache.resolve(methodId,
                                78 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (1686 - View.resolveSizeAndState(0, 0, 0)), -1687009286, false, "",
                                new Class[]{Object.class, Object.class});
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

            results[0] = new String(output, 0, len);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
