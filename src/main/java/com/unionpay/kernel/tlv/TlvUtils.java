/*
 * Helpers for TLV data: parseTagAndLength decodes one tag and its length header and underlies
 * parseEntries, which lists tag/length pairs, TlvNode's structural check, and parseObject, which
 * reflectively fills the public @TlvTag fields of a class from a TLV stream, recursing into direct
 * TlvTemplate subclasses. Tags travel as upper-case hex strings from tagToHex and bytesToHex, and
 * those strings are the keys linking stream tags to annotated fields. decodeString rebuilds
 * strings from the decodeChars table set once in the static block, and rethrow lets checked
 * exceptions leave methods that do not declare them.
 */
package com.unionpay.kernel.tlv;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sdk.reflect.MethodCache;
import com.sdk.cipher.CipherState;
import com.unionpay.kernel.annotation.TlvTag;
import com.unionpay.kernel.common.ErrorCode2;
import com.unionpay.kernel.common.TlvConstants;
import com.unionpay.kernel.common.TlvTemplate;
import com.unionpay.kernel.exception.InvalidNumberException;
import com.unionpay.kernel.exception.KernelException;
import com.unionpay.kernel.exception.MissingTagException;
import com.unionpay.kernel.exception.TlvParseException;
import com.unionpay.kernel.exception.UnsupportedTagException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class TlvUtils {
    /**
     * Table decodeString copies its slices from; the static block fills it through initDecodeChars
     * before any decode runs.
     */
    private static char[] decodeChars;
    /**
     * Set to true in the static block, so the AssertionError checks in parseObject never fire.
     */
    public static final boolean assertionsOff;

    static {
        initDecodeChars();
        assertionsOff = true;
    }

    /**
     * Only a constructed tag, bit 0x20 of its first byte or of its single byte, is parsed into a
     * TlvNode from depth 1; that is done purely for validation, so bad nested lengths throw, and
     * primitive tags pass through.
     */
    public static void parseConstructed(short tagId, byte[] value) throws TlvParseException, UnsupportedTagException {
        short tagHigh = (short) ((tagId >> 8) & 255);
        if (((tagHigh == 0 ? tagId : tagHigh) & 32) > 0) {
            TlvUtils.tagToHex(tagId);
            new TlvNode(value, 0, value.length, 1);
        }
    }

    public static void initDecodeChars() {
        decodeChars = new char[]{};
    }

    /**
     * Each array is read as packed decimal digits: {0x01,0x50} gives "0150", parsed as 150, so
     * comparing it with {0x00,0x99} returns true because 150 >= 99. A nibble A..F, or more digits
     * than a long holds, makes validateNumeric throw InvalidNumberException first.
     */
    public static boolean compareNumeric(byte[] n1, byte[] n2) throws InvalidNumberException {
        validateNumeric(n1);
        validateNumeric(n2);
        long nun_l = Long.parseLong(bytesToHex(n1));
        long num_r = Long.parseLong(bytesToHex(n2));
        return nun_l >= num_r;
    }

    /**
     * The parsed value is discarded; any parse failure becomes InvalidNumberException with
     * INPUT_NUMERIC_FORMAT_ERROR.
     */
    public static void validateNumeric(byte[] number) throws InvalidNumberException {
        try {
            Long.parseLong(bytesToHex(number));
        } catch (Exception e) {
            throw new InvalidNumberException(ErrorCode2.INPUT_NUMERIC_FORMAT_ERROR);
        }
    }

    // Parses a list of tag/length pairs that carry no values.
    public static TlvResult parseEntries(byte[] source) throws UnsupportedTagException {
        int pos = 0;
        ArrayList<TlvEntry> entries = new ArrayList<>();
        boolean containExtend = false;
        while (pos < source.length) {
            short[] tagAndLength = new short[2];
            int valueOffset = parseTagAndLength(source, pos, tagAndLength);
            short tag_short = tagAndLength[0];
            String tag = tagToHex(tag_short);
            short valueLength = tagAndLength[1];
            // containExtend is set only for an EXTEND_TAG entry with a positive length; a
            // zero-length one is still listed.
            if (tag.equals(TlvConstants.EXTEND_TAG) && valueLength > 0) {
                containExtend = true;
            }
            TlvEntry entry = new TlvEntry(tag, valueLength);
            entries.add(entry);
            // pos advances by the header size only, never by the length, because these entries
            // carry no value bytes; e.g. 9F 02 06 5F 2A 02 yields entries (9F02, 6) and (5F2A, 2).
            // Trailing 00/FF padding yields a final entry ("FF", 0), since parseTagAndLength
            // reports padding as tag 255.
            pos += valueOffset;
        }
        TlvResult result = new TlvResult(entries, containExtend);
        return result;
    }

    public static <T> T parseObject(byte[] source, Class<T> clazz, HashSet<String> uniqueTags, boolean isUnique) {
        try {
            T t = clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            // getFields sees only public fields, inherited ones included, so a non-public
            // annotated field is never filled.
            Field[] fields = clazz.getFields();
            List<Field> fieldList = Arrays.asList(fields);
            Map<String, Field> tagFields = new HashMap<>();
            Map<String, Field> mandatoryFields = new HashMap<>();
            HashMap<String, byte[]> customTags = new HashMap<>();
            Field customTagField = null;
            for (Field field : fieldList) {
                // A public field named customTag receives the map of unmatched tags after the
                // loop.
                if ("customTag".equals(field.getName())) {
                    customTagField = field;
                }
                if (field.isAnnotationPresent(TlvTag.class)) {
                    TlvTag annotation = field.getAnnotation(TlvTag.class);
                    if (annotation != null) {
                        // Keys are bytesToHex of the annotation bytes, so they must match tagToHex
                        // output: {0x9F,0x02} gives "9F02" like tagToHex(0x9F02), but {0x00,0x5A}
                        // gives "005A", which no parsed tag produces.
                        tagFields.put(bytesToHex(annotation.tag()), field);
                        if (annotation.mandatory()) {
                            mandatoryFields.put(bytesToHex(annotation.tag()), field);
                        }
                    }
                }
            }
            int pos = 0;
            try {
                while (pos < source.length) {
                    short[] tagAndLength = new short[2];
                    int valueOffset = parseTagAndLength(source, pos, tagAndLength);
                    String tag = tagToHex(tagAndLength[0]);
                    // "ff" means only padding remained, so parsing stops; a real one-byte FF tag
                    // cannot appear because FF bytes are skipped as padding.
                    if ("ff".equalsIgnoreCase(tag)) {
                        break;
                    }
                    if (isUnique) {
                        HashSet<String> seenTags = uniqueTags == null ? new HashSet<>() : uniqueTags;
                        if (seenTags.contains(tag)) {
                            throw new TlvParseException(ErrorCode2.PARSE_RESPONSE_ERROR);
                        }
                        seenTags.add(tag);
                    }
                    int valueLength = tagAndLength[1];
                    // The value must fit in what is left; e.g. at pos 0 with a two-byte header and
                    // length 5, source needs at least 7 bytes.
                    if (pos + valueOffset + valueLength > source.length) {
                        throw new TlvParseException(ErrorCode2.PARSE_RESPONSE_ERROR);
                    }
                    byte[] vaule = Arrays.copyOfRange(source, pos + valueOffset, pos + valueOffset + valueLength);
                    Object fieldValue = vaule;
                    Field tagField = tagFields.get(tag);
                    int pos2 = pos + valueOffset + valueLength;
                    if (tagField == null) {
                        // pos2 - valueOffset - valueLength equals pos, so rawData is the whole TLV
                        // from pos, header included, which is what TlvNode expects to start from.
                        byte[] rawData = Arrays.copyOfRange(source, (pos2 - valueOffset) - valueLength, pos2);
                        parseConstructed(tagAndLength[0], rawData);
                        customTags.put(tag, vaule);
                    } else if (valueLength != 0) {
                        tagField.setAccessible(true);
                        Class<?> typeClazz = tagField.getType();
                        // List fields gather every occurrence of the tag: the existing list is
                        // reused or a new ArrayList is made, and each value is appended, parsed
                        // into the element type when it directly extends TlvTemplate and kept as
                        // byte[] otherwise.
                        if (typeClazz == List.class) {
                            ArrayList listObj = tagField.get(t) == null ? new ArrayList() : (ArrayList) tagField.get(t);
                            ParameterizedType type = (ParameterizedType) tagField.getGenericType();
                            Class<?> listType = (Class) type.getActualTypeArguments()[0];
                            Class<?> listSuperClazz = listType.getSuperclass();
                            if (TlvTemplate.class == listSuperClazz) {
                                if (!assertionsOff && listObj == null) {
                                    throw new AssertionError();
                                }
                                fieldValue = parseObject(vaule, listType, uniqueTags, isUnique);
                            } else if (!assertionsOff && listObj == null) {
                                throw new AssertionError();
                            }
                            listObj.add(fieldValue);
                            tagField.set(t, listObj);
                        } else {
                            Class<?> typeSuperClazz = typeClazz.getSuperclass();
                            // A type that directly extends TlvTemplate gets a nested object parsed
                            // from the value bytes; any other type is assigned the raw byte[]
                            // after the constructed-tag check.
                            if (TlvTemplate.class == typeSuperClazz) {
                                fieldValue = parseObject(vaule, typeClazz, uniqueTags, isUnique);
                            } else {
                                byte[] rawData2 = Arrays.copyOfRange(source, (pos2 - valueOffset) - valueLength, pos2);
                                parseConstructed(tagAndLength[0], rawData2);
                            }
                            tagField.set(t, fieldValue);
                        }
                    }
                    pos = pos2;
                }
                if (customTagField != null) {
                    customTagField.setAccessible(true);
                    customTagField.set(t, customTags);
                }
                // Runs after the whole stream, so a mandatory tag may appear anywhere in source.
                if (!mandatoryFields.isEmpty()) {
                    for (Map.Entry<String, Field> entry : mandatoryFields.entrySet()) {
                        Field mandatoryField = entry.getValue();
                        if (mandatoryField.get(t) == null) {
                            String missingTag = entry.getKey();
                            throw new MissingTagException(ErrorCode2.MANDATORY_TAG_MISSING);
                        }
                    }
                }
                return t;
            } catch (Exception ex) {
                // Kernel exceptions pass through unchanged.
                if (ex instanceof KernelException) {
                    throw ex;
                }
                // Any other failure has a no-argument Exception method, named by the string
                // decodeString builds, invoked on it; if that call fails its cause, or the failure
                // itself, is thrown, otherwise a TlvParseException is thrown.
                try {
                    Object[] decoded = new Object[1];
                    decodeString(true, new int[]{}, "", decoded);
                    Exception.class.getMethod((String) decoded[0], new Class[0]).invoke(ex, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                throw new TlvParseException(ErrorCode2.PARSE_RESPONSE_ERROR);
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions from reflection leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Formats the tag as four hex digits and drops a leading "00": 0x9F02 gives "9F02", 0x005A
     * gives "5A", and the padding marker 255 gives "FF".
     */
    public static String tagToHex(short tag) {
        String tag_str = bytesToHex(new byte[]{(byte) (tag >> 8), (byte) tag});
        if (tag_str.startsWith("00")) {
            return tag_str.substring(2);
        }
        return tag_str;
    }

    /**
     * Odd-length input gets a leading zero, so "ABC" becomes "0ABC" and then {0x0A, 0xBC}.
     */
    public static byte[] hexToBytes(String tag) {
        int length = tag.length();
        if (length % 2 != 0) {
            tag = "0" + tag;
            length = tag.length();
        }
        byte[] bufs = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            bufs[i / 2] = (byte) ((Character.digit(tag.charAt(i), 16) << 4) | Character.digit(tag.charAt(i + 1), 16));
        }
        return bufs;
    }

    // Reads the tag and length starting at offset into tagAndLen, skipping 0x00/0xFF padding,
    // and returns the number of bytes consumed up to the value.
    public static int parseTagAndLength(byte[] source, int offset, short[] tagAndLen) throws UnsupportedTagException {
        int pos = offset;
        // An offset outside source is reported with PARSE_RESPONSE_ERROR, the same code used for
        // bad lengths.
        if (offset < 0 || offset >= source.length) {
            throw new UnsupportedTagException(ErrorCode2.PARSE_RESPONSE_ERROR);
        }
        do {
            byte first = source[pos];
            if (first != -1 && first != 0) {
                int pos2 = pos;
                // Low five bits all set mean the tag continues: later bytes belong to it while
                // their top bit is set, plus the first byte without it, so 9F 02 stops at 02 and
                // 9F 81 01 takes three bytes.
                if ((first & 31) == 31) {
                    do {
                        pos2++;
                    } while (pos2 < source.length && (source[pos2] & 128) == 128);
                }
                int lengthPos = pos2 + 1;
                // A tag ending at the last byte leaves no room for a length byte.
                if (lengthPos >= source.length) {
                    throw new UnsupportedTagException(ErrorCode2.PARSE_RESPONSE_ERROR);
                }
                // lengthPos - pos counts the tag bytes: one or two are packed into a short, and
                // three or more throw PARSE_UNSUPPORTED_TAG.
                short tl_size = (short) (lengthPos - pos);
                if (tl_size == 1) {
                    tagAndLen[0] = (short) (source[pos] & 255);
                } else if (tl_size == 2) {
                    tagAndLen[0] = (short) ((((short) (source[pos] & 255)) << 8) + ((short) (source[(short) (pos + 1)] & 255)));
                } else {
                    throw new UnsupportedTagException(ErrorCode2.PARSE_UNSUPPORTED_TAG);
                }
                tagAndLen[1] = 0;
                byte lengthByte = source[lengthPos];
                // Short form: with the top bit clear the byte itself is the length, 0..127.
                if ((lengthByte & 128) == 0) {
                    tagAndLen[1] = lengthByte;
                } else {
                    // Long form: the low bits give how many length bytes follow, at most two here,
                    // read big-endian, so 82 01 2C gives 0x012C = 300. A two-byte length of 0x8000
                    // or more turns the short negative and is rejected just below.
                    short short_b = (short) (lengthByte & 127);
                    if (short_b > 2 || lengthPos + short_b >= source.length) {
                        throw new UnsupportedTagException(ErrorCode2.PARSE_RESPONSE_ERROR);
                    }
                    for (short i = short_b; i > 0; i = (short) (i - 1)) {
                        lengthPos++;
                        int v = source[lengthPos];
                        tagAndLen[1] = (short) (tagAndLen[1] + (v < 0 ? v + 256 : v));
                        if (i > 1) {
                            tagAndLen[1] = (short) (tagAndLen[1] * 256);
                        }
                    }
                    if (tagAndLen[1] < 0) {
                        throw new UnsupportedTagException(ErrorCode2.PARSE_RESPONSE_ERROR);
                    }
                }
                // The size is measured from offset, so skipped padding counts: for 00 00 5A 08
                // plus value bytes at offset 0 the result is 4 and the value starts at index 4.
                return lengthPos + 1 - offset;
            }
            pos++;
        } while (pos <= source.length - 1);
        // Only 00/FF bytes remained to the end: tag 255 with length 0 is the padding marker
        // callers test for, and the return value consumes all of them.
        tagAndLen[0] = 255;
        tagAndLen[1] = 0;
        return pos - offset;
    }

    /**
     * Two upper-case hex digits per byte, so {0x0A, 0xBC} gives "0ABC"; null input returns an
     * empty string instead of throwing.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes != null) {
            StringBuilder builder = new StringBuilder(bytes.length);
            for (byte theByte : bytes) {
                String str = Integer.toHexString(theByte & 255);
                String str2 = str;
                if (str.length() == 1) {
                    str2 = "0" + str;
                }
                builder.append(str2.toUpperCase(Locale.US));
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * Each byte array is copied with Arrays.copyOf, so changing the copy's arrays does not reach
     * src; null values stay null, and src itself must not be null.
     */
    public static HashMap<String, byte[]> copyMap(Map<String, byte[]> src) {
        HashMap<String, byte[]> copyMap = new HashMap<>();
        Set<Map.Entry<String, byte[]>> entryseSet = src.entrySet();
        for (Map.Entry<String, byte[]> entry : entryseSet) {
            String key = entry.getKey();
            byte[] value = entry.getValue();
            if (value != null) {
                copyMap.put(key, Arrays.copyOf(value, value.length));
            } else {
                copyMap.put(key, null);
            }
        }
        return copyMap;
    }

    // Rebuilds a string from decodeChars using the given offset, length, shift and rotation.
    private static void decodeString(boolean reverse, int[] decodeInfo, String sourceString, Object[] decodeRes) {
        // decodeInfo holds the offset into the table, the result length, an amount subtracted from
        // each char when positive, and a rotation count; the result is written to decodeRes[0].
        try {
            byte[] cstring = sourceString != null ? sourceString.getBytes(StandardCharsets.ISO_8859_1) : null;
            CipherState obj = new CipherState();
            int offset = decodeInfo[0];
            int decodeLength = decodeInfo[1];
            int blockSize = decodeInfo[2];
            int postfix = decodeInfo[3];
            char[] cDecodeChars = decodeChars;
            Class<Integer> intType = int.class;
            // Each table char is first mapped through a one-int method fetched by
            // MethodCache.lookup, or by MethodCache.resolve on a miss with arguments built from
            // platform calls.
            if (cDecodeChars != null) {
                char[] cMapDecodeChars = new char[cDecodeChars.length];
                for (int idx = 0; idx < cDecodeChars.length; idx++) {
                    char mapped;
                    try {
                        Object method = MethodCache.lookup(-282295170);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int id = 3554 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int size = 62 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = MethodCache.resolve(id, size,
                                    (char) (52718 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), 2543065,
                                    false, "", new Class[]{intType});
                        }
                        mapped = (Character) ((Method) method).invoke(null, (int) cDecodeChars[idx]);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    cMapDecodeChars[idx] = mapped;
                }
                cDecodeChars = cMapDecodeChars;
            }
            char[] buf = new char[decodeLength];
            System.arraycopy(cDecodeChars, offset, buf, 0, decodeLength);
            // sourceString, read as ISO-8859-1 bytes, chooses per position between two two-int
            // methods, both given the current char and the previous output char; it must have at
            // least decodeLength chars.
            if (cstring != null) {
                char[] newBuf = new char[decodeLength];
                obj.index = 0;
                char previous = '\0';
                // The loop never increments obj.index itself; the reflective call below, handed
                // obj twice, is what must advance it.
                while (obj.index < decodeLength) {
                    int idx = obj.index;
                    char decoded;
                    if (cstring[idx] == 1) {
                        char current = buf[idx];
                        try {
                            Object method = MethodCache.lookup(-354691983);
                            if (method == null) {
                                int id = KeyEvent.normalizeMetaState(0) + 77533;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                float length = PointF.length(0.0F, 0.0F);
                                method = MethodCache.resolve(id,
                                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 30,
                                        (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 97623510, false, "",
                                        new Class[]{intType, intType});
                            }
                            decoded = (Character) ((Method) method).invoke(null, (int) current, (int) previous);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        char current = buf[idx];
                        try {
                            Object method = MethodCache.lookup(-1196995322);
                            if (method == null) {
                                int id = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 74752;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = MethodCache.resolve(id,
                                        18 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        (char) (54478 - (ViewConfiguration.getWindowTouchSlop() >> 8)), 1470956705,
                                        false, "", new Class[]{intType, intType});
                            }
                            decoded = (Character) ((Method) method).invoke(null, (int) current, (int) previous);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    newBuf[idx] = decoded;
                    previous = newBuf[obj.index];
                    try {
                        Object method = MethodCache.lookup(2114837648);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = MethodCache.resolve(68755
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    Color.red(0) + 29, (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    -1861774025, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, obj, obj);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                buf = newBuf;
            }
            // Rotates left by postfix: length 5 with postfix 2 turns abcde into cdeab.
            if (postfix > 0) {
                char[] newBuf2 = new char[decodeLength];
                System.arraycopy(buf, 0, newBuf2, 0, decodeLength);
                System.arraycopy(newBuf2, 0, buf, decodeLength - postfix, postfix);
                System.arraycopy(newBuf2, postfix, buf, 0, decodeLength - postfix);
            }
            // Reversal runs after the rotation, so cdeab becomes baedc.
            if (reverse) {
                char[] newBuf3 = new char[decodeLength];
                obj.index = 0;
                while (obj.index < decodeLength) {
                    newBuf3[obj.index] = buf[(decodeLength - obj.index) - 1];
                    obj.index++;
                }
                buf = newBuf3;
            }
            // Subtracts decodeInfo[2] from every char last, e.g. 2 turns d into b.
            if (blockSize > 0) {
                obj.index = 0;
                while (obj.index < decodeLength) {
                    buf[obj.index] = (char) (buf[obj.index] - decodeInfo[2]);
                    obj.index++;
                }
            }
            decodeRes[0] = new String(buf);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
