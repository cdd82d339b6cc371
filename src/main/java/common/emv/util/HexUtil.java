package common.emv.util;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sdk.cipher.CipherState;
import com.sdk.reflect.MethodCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * 一个能快速将16进制的数字转换成16进制数组的类.
 */
public class HexUtil {
    /**
     * 第一次取16进制对应的高四位值
     */
    private static final int FIRST_HEX =  4;
    private static long seedLong;
    private static int seedInt;
    private static char seedChar;

    static {
        initSeeds();
    }

    public static void initSeeds() {
        seedLong = 1371525751810414779L;
        seedInt = 1874449442;
        seedChar = '\ud8bb';
    }

    public static void decode(OutputStream out, String hexString) throws IOException {
        try {
            char[] chars = hexString.toCharArray();
            for (int i = 0; i < chars.length;) {
                int b1 = hexValue(chars[i++]);
                int b2 = hexValue(chars[i++]);
                int c = (b1 << 4) | b2;
                Object[] tmpVar_1 = new Object[]{ Integer.valueOf(c) };
                try {
                    int count = 955071377 - ExpandableListView.getPackedPositionGroup(0L);
                    char key = (char) (26709 - ExpandableListView.getPackedPositionChild(0L));
                    Object[] result = new Object[1];
                    decryptString(count, "", key, "", "\u0000\u0000\u0000\u0000", result);
                    String methodName = (String) result[0];
                    OutputStream.class.getMethod(methodName, new Class[]{ int.class }).invoke(out, tmpVar_1);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public static String encodeToString(byte[] bytes, int offset, int len) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(len * 2);
            try {
                encode(byteArrayOutputStream, bytes, offset, len);
            } catch (IOException e) {
                try {
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    int count = -2027219784 - (nanos < 0L ? -1 : (nanos == 0L ? 0 : 1));
                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char key = (char) (46477 - (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1)));
                    Object[] result = new Object[1];
                    decryptString(count, "", key, "", "\u0000\u0000\u0000\u0000", result);
                    IOException.class.getMethod((String) result[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            }
            return new String(byteArrayOutputStream.toByteArray());
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public static byte[] decode(String hexString) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hexString.length() / 2);
        try {
            decode(byteArrayOutputStream, hexString);
        } catch (IOException e) {
            return null;
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static String encodeToString(byte[] bytes) {
        return encodeToString(bytes, 0, bytes.length);
    }

    public static int hexValue(char ch){
        int digit;
        if( ch >= '0' && ch <= '9'){
            digit = ch - '0';
        }else if(ch >= 'A' && ch <= 'F'){
            digit = ch - 'A' + 10;
        }else if(ch >= 'a' && ch <= 'f'){
            digit = ch - 'a' + 10;
        }else{
            digit = 15;
        }
        return digit;
    }

    public static final char [] hexDigits =
            "0123456789ABCDEF".toCharArray();

    public static void encode(OutputStream out, final byte [] bytes,
                               final int offset, final int len)
            throws IOException {
        try {
            if (bytes.length < offset + len){
                throw new ArrayIndexOutOfBoundsException();
            }
            for (int i = offset; i < offset+len; ) {
                int c = bytes[i++];
                Object[] tmpVar_1 = new Object[]{ Integer.valueOf(hexDigits[(c & 0xFF) >> FIRST_HEX]) };
                try {
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int count = (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 955071377;
                    char key = (char) (TextUtils.indexOf("", '0') + 26711);
                    Object[] result = new Object[1];
                    decryptString(count, "", key, "", "\u0000\u0000\u0000\u0000", result);
                    OutputStream.class.getMethod((String) result[0], new Class[]{ int.class }).invoke(out, tmpVar_1);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }

                Object[] tmpVar = new Object[]{ Integer.valueOf(hexDigits[c & 0xF]) };
                try {
                    int count = 955071376 - TextUtils.lastIndexOf("", '0', 0, 0);
                    char key = (char) (26710 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                    Object[] result = new Object[1];
                    decryptString(count, "", key, "", "\u0000\u0000\u0000\u0000", result);
                    OutputStream.class.getMethod((String) result[0], new Class[]{ int.class }).invoke(out, tmpVar);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }
    public static boolean memcmp(byte s1[], int offset1, byte s2[], int offset2, int len){
        for (int i = 0; i < len; i++) {
            if (s1[offset1++] != s2[offset2++]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Decodes an obfuscated string and stores it in values[0].
     */
    private static void decryptString(int count, String key, char l, String text, String i, Object[] values) {
        try {
            char[] valueBytes = i != null ? i.toCharArray() : null;
            char[] tag = text != null ? text.toCharArray() : null;
            char[] keyBytes = key != null ? key.toCharArray() : null;
            CipherState ed = new CipherState();
            char[] tmp = new char[keyBytes.length];
            char[] dxor = new char[valueBytes.length];
            System.arraycopy(keyBytes, 0, tmp, 0, tmp.length);
            System.arraycopy(valueBytes, 0, dxor, 0, dxor.length);
            tmp[0] = ((char) ((int) tmp[0] ^ (int) l));
            dxor[2] = ((char) ((int) dxor[2] + (int) count));

            char[] decValue = new char[tag.length];
            for (ed.index = 0; ed.index < decValue.length; ed.index++) {
                try {
                    Object firstIndexMethod = MethodCache.lookup(-25772443);
                    if (firstIndexMethod == null) {
                        firstIndexMethod = MethodCache.resolve(68409 - TextUtils.getCapsMode("", 0, 0),
                                19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8), 293402562, false, "",
                                new Class[]{Object.class});
                    }
                    int i1 = (Integer) ((Method) firstIndexMethod).invoke(null, new Object[]{ed});

                    Object secondIndexMethod = MethodCache.lookup(397636448);
                    if (secondIndexMethod == null) {
                        secondIndexMethod = MethodCache.resolve(86028 - (ViewConfiguration.getTapTimeout() >> 16),
                                18 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) (55990 - (ViewConfiguration.getTapTimeout() >> 16)), -122078521, false, "",
                                new Class[]{Object.class});
                    }
                    int j = (Integer) ((Method) secondIndexMethod).invoke(null, new Object[]{ed});

                    int threeFour = tmp[ed.index % 4] * 0x7fce;
                    char c = dxor[i1];
                    Object updateMethod = MethodCache.lookup(-59039555);
                    if (updateMethod == null) {
                        updateMethod = MethodCache.resolve((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 75370,
                                19 - Color.red(0), (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                326199578, false, "", new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) updateMethod).invoke(null, new Object[]{ed, threeFour, (int) c});

                    int mixed = tmp[j] * 0x7fce;
                    c = dxor[i1];
                    Object mixMethod = MethodCache.lookup(-1919372647);
                    if (mixMethod == null) {
                        mixMethod = MethodCache.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 68696,
                                (android.os.Process.myPid() >> 22) + 29, (char) View.MeasureSpec.getSize(0),
                                1653799742, false, "", new Class[]{int.class, int.class});
                    }
                    c = (Character) ((Method) mixMethod).invoke(null, new Object[]{mixed, (int) c});
                    dxor[j] = c;
                    c = tmp[j] = ed.current;

                    decValue[ed.index] = (char) (int) (c ^ tag[ed.index] ^ (seedLong ^ 0x1308a36794f5d8bbL)
                            ^ (int) (seedInt ^ 0x1308a36794f5d8bbL) ^ (char) (int) (seedChar ^ 0x1308a36794f5d8bbL));
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            }

            String name = new String(decValue);
            values[0] = name;
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Rethrows any throwable without having to declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
