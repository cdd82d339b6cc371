package com.s.tlv;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import app.kiosk.util.a_2;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.diagnostics.Failures;
import com.s.dispatch.MethodCache;
import com.s.hex.HexEncoder;
import com.s.hex.UnsignedBytes;
import com.s.state.Cursor;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TlvParser {

    private static char[] encodedChars = {};

    private static final boolean isNegative(int i) {
        return i < 0;
    }

    private static final boolean hasContinuationBit(byte b) {
        return (b & 0x80) == 0x80;
    }

    @NotNull
    public static final List<Tlv> findTlvs(@NotNull byte[] bytes, @NotNull String... types) {
        List<Tlv> all = parseTlvs(bytes, false, false, 3, null);
        if (types.length == 0) return all;

        List<Tlv> filtered = new ArrayList<>();
        Iterator<Tlv> it = all.iterator();
        while (it.hasNext()) {
            Tlv element = it.next();
            if (ArraysKt.contains(types, element.getTag())) {
                filtered.add(element);
            }
        }
        return filtered;
    }

    /**
     * True when a byte starts a multi-byte tag (TLV tag has follow-bytes bits 0x1F set)
     */
    public static final boolean isMultiByteTagStart(byte b) {
        return (byte) (b & 0x1f) == (byte) 0x1f;
    }

    public static List parseTlvs(byte[] bytes, boolean descend, boolean longForm, int mask, Object marker) {
        boolean descendValue;
        boolean longFormValue;
        if ((mask & 1) != 0) {
            descendValue = true;
        } else {
            descendValue = descend;
        }
        if ((mask & 2) != 0) {
            longFormValue = true;
        } else {
            longFormValue = longForm;
        }
        return parseTlvList(bytes, descendValue, longFormValue);
    }

    public static LengthInfo parseTlvSingle(byte[] bytes, boolean longForm, int mask, Object marker) {
        boolean longFormValue;
        if ((mask & 1) != 0) {
            longFormValue = true;
        } else {
            longFormValue = longForm;
        }
        return parseLength(bytes, longFormValue);
    }

    private static final boolean isPrefixMismatch(boolean exact, String text, String tag) {
        return exact && !StringsKt.g0(text, tag);
    }

    @Nullable
    public static final byte[] findValue(@NotNull byte[] bytes, @NotNull String tag) {
        return findValueSafe(bytes, tag);
    }

    public static final void clearBytes(@NotNull byte[] bytes) {
        ArraysKt.t(bytes, (byte) 0, 0, 6);
    }

    private static final int hexLength(String hex) {
        return a_2.b0(((float) hex.length()) / 2.0f);
    }


    /**
     * Parses a contiguous run of TLV data into a flat list.
     *
     * @param whole_input_buffer_to_parse Raw TLV bytes to walk from index 0 (tag, length, value per element).
     * @param descend_into_constructed    When true, the walk continues inside a constructed element's
     *                                    value, so its children follow it in the list; otherwise the
     *                                    walk moves past the whole element.
     * @param accept_long_form_lengths    When true, long-form BER lengths (first octet 0x80 | n with
     *                                    n following bytes) are parsed; when false, the first length
     *                                    octet is always read as a short-form length.
     * @return TLVs in encounter order; empty when the buffer holds only zero bytes.
     */
    @NotNull
    public static final List<Tlv> parseTlvList(@NotNull byte[] whole_input_buffer_to_parse, boolean descend_into_constructed, boolean accept_long_form_lengths) {
        List<Tlv> results = new ArrayList<>();
        if (whole_input_buffer_to_parse.length == 0 || isAllZero(whole_input_buffer_to_parse)) {
            return results;
        }
        int scanCursor = 0;
        while (scanCursor < whole_input_buffer_to_parse.length) {
            int tagSize = tagLengthAt(whole_input_buffer_to_parse, scanCursor);
            // a leading 0xFF byte is filler in front of the tag
            if (tagSize > 1 && whole_input_buffer_to_parse[scanCursor] == -1) {
                scanCursor++;
                tagSize--;
            }
            Pair<Tlv, LengthInfo> pairContainingResult = parseTlvAt(whole_input_buffer_to_parse, scanCursor, tagSize, accept_long_form_lengths);
            results.add(pairContainingResult.getFirst());
            if (descend_into_constructed && pairContainingResult.getFirst().isConstructed()) {
                scanCursor += pairContainingResult.getSecond().headerSize() + tagSize;
            } else {
                scanCursor = pairContainingResult.getFirst().getLastByteIndex();
            }
        }
        return results;
    }

    // Byte offset of the tag within the buffer's hex text, or a negative value when absent; a hit at
    // an odd character position spans two bytes and the search goes on past it
    private static final int indexOfHex(String text, String tag, int startIndex) {
        int index = StringsKt.H(startIndex, text, tag, true);
        while (index >= 0 && index % 2 != 0) {
            index = StringsKt.H(index + 1, text, tag, true);
        }
        if (index < 0) {
            return index;
        }
        return a_2.b0(((float) index) / 2.0f);
    }

    @NotNull
    public static final Pair<Tlv, LengthInfo> parseTlvAt(@NotNull byte[] bytes, int start, int tagSize, boolean longForm) {
        String str = HexEncoder.encode(ArraysKt.copyOfRange(bytes, start, start + tagSize));
        LengthInfo lengthInfo = parseLength(ArraysKt.copyOfRange(bytes, start + tagSize, bytes.length), longForm);
        int valueStart = (start + tagSize) + lengthInfo.headerSize();
        int lastByteIndex = valueStart + lengthInfo.valueLength();
        return TuplesKt.to(new Tlv(str, ArraysKt.copyOfRange(bytes, valueStart, lastByteIndex), lastByteIndex, lengthInfo.valueLength()), lengthInfo);
    }

    public static final boolean isAllZero(@NotNull byte[] bytes) {
        for (byte b : bytes) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    private static final byte[] findValueSafe(byte[] bytes, String tag) {
        try {
            Object result;
            try {
                Result.Companion companion = Result.Companion;
                result = Result.constructor_impl(findMatch$default(bytes, tag, 0, false, 6, null).value());
            } catch (Throwable error) {
                Result.Companion companion2 = Result.Companion;
                result = Result.constructor_impl(ResultKt.createFailure(error));
            }
            Throwable failure = Result.exceptionOrNull_impl(result);
            if (failure != null) {
                Failures.Companion failures = Failures.Companion;
                try {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeChars(true, params, "", out);
                    Throwable.class.getMethod((String) out[0], null).invoke(failure, null);
                    result = null;
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            return (byte[]) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the byte length of the TLV tag field for the element at the given offset.
     *
     * @param bytes source buffer
     * @param index offset of the element's first tag byte
     * @return tag field size in bytes (1 for a single-byte tag, more for multi-byte tags)
     */
    public static final int tagLengthAt(@NotNull byte[] bytes, int index) {
        int size;
        if (isMultiByteTagStart(bytes[index])) {
            size = countTagBytes(ArraysKt.copyOfRange(bytes, index + 1, bytes.length));
        } else {
            size = 0;
        }
        return size + 1;
    }

    public static TagMatch findMatch$default(byte[] bytes, String tag, int offset, boolean exact, int mask, Object marker) {
        boolean exactValue;
        int offsetValue;
        if ((mask & 2) != 0) {
            offsetValue = 0;
        } else {
            offsetValue = offset;
        }
        if ((mask & 4) != 0) {
            exactValue = false;
        } else {
            exactValue = exact;
        }
        return findMatch(bytes, tag, offsetValue, exactValue);
    }

    /**
     * Reads a TLV length field starting at offset 0 of the given slice (the tag has already
     * been consumed): a single octet, or, when long form is accepted and the high bit of the
     * first octet is set, its low 7 bits give the number of length octets that follow.
     * When the slice is too short for the announced octets, the whole slice is counted as
     * length octets and the value length is 0.
     *
     * @param bytes          bytes starting at this element's length octet
     * @param acceptLongForm when false, the first octet is always read as the length
     * @return [LengthInfo] holding the value length and the number of length octets
     */
    @NotNull
    public static final LengthInfo parseLength(@NotNull byte[] bytes, boolean acceptLongForm) {
        int i = 0;

        if (bytes.length == 0) {
            return new LengthInfo(0, 0, 3, null);
        }
        int first = UnsignedBytes.toInt(bytes[0]);
        int longFormFlag = first & 0x80;
        int lengthOctets;
        int index;
        if (acceptLongForm && longFormFlag == 128) {
            lengthOctets = (first ^ longFormFlag) + 1;
            index = 1;
        } else {
            index = 0;
            lengthOctets = 1;
        }
        if (index <= bytes.length && lengthOctets <= bytes.length) {
            int shift;
            if (lengthOctets > 1) {
                shift = lengthOctets - 2;
            } else {
                shift = 0;
            }
            for (; index < lengthOctets; index++) {
                i |= UnsignedBytes.toInt(bytes[index]) << shift * 8;
                shift--;
            }
        } else {
            lengthOctets = bytes.length;
        }
        return new LengthInfo(i, lengthOctets);
    }

    /**
     * Locates a tag by searching the buffer's hex text and reads the length and value that
     * follow the first hit on a byte boundary.
     *
     * @param whole_input_buffer_to_parse Raw TLV bytes to search.
     * @param tag_hex_string_to_find      Hex tag to locate.
     * @param starting_offset             Offset handed to the hex text search.
     * @param requires_exact_hit          When true, the buffer's hex text must also pass a check
     *                                    against the tag before a hit counts.
     * @return [TagMatch] holding the matched value bytes plus its length info; both are
     *         null when the tag is not found or no bytes follow it.
     */
    @NotNull
    public static final TagMatch findMatch(@NotNull byte[] whole_input_buffer_to_parse, @NotNull String tag_hex_string_to_find, int starting_offset, boolean requires_exact_hit) {
        String input_buffer_as_hex_text = HexEncoder.encode(whole_input_buffer_to_parse);
        int match_char_index = indexOfHex(input_buffer_as_hex_text, tag_hex_string_to_find, starting_offset);
        int len = hexLength(tag_hex_string_to_find);

        if (isPrefixMismatch(requires_exact_hit, input_buffer_as_hex_text, tag_hex_string_to_find) || isNegative(match_char_index) || match_char_index + len >= whole_input_buffer_to_parse.length) {
            return new TagMatch(null, null, 3, null);
        }

        int lengthOctetsOffset = match_char_index + len;
        LengthInfo lengthInfo = parseTlvSingle(ArraysKt.copyOfRange(whole_input_buffer_to_parse, lengthOctetsOffset, whole_input_buffer_to_parse.length), false, 1, null);

        int valueOffset = lengthOctetsOffset + lengthInfo.headerSize();
        int valueEnd = valueOffset + lengthInfo.valueLength();

        return new TagMatch(ArraysKt.copyOfRange(whole_input_buffer_to_parse, valueOffset, valueEnd), lengthInfo);
    }


    /**
     * Computes how many tag bytes follow the start byte of a multi-byte TLV tag: every
     * continuation byte (high bit set) plus the final byte that ends the tag.
     *
     * @param bytes bytes starting at the first byte following the tag start byte
     * @return number of tag bytes after the start byte
     */
    public static final int countTagBytes(@NotNull byte[] bytes) {
        int length = bytes.length;
        int i = 0;
        int count = 1;
        while (i < length && hasContinuationBit(bytes[i])) {
            count++;
            i++;
        }
        return count;
    }

    // Decodes a string from the encoded char table and stores it in out[0].
    private static void decodeChars(boolean reverse, int[] params, String mask, Object[] out) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
            Cursor cursor = new Cursor();
            int start = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                if (source != null) {
                    int length = source.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char original = source[i];
                        char decoded;
                        try {
                            Object[] args = {(int) original};
                            Object method = MethodCache.get(-282295170);
                            if (method == null) {
                                method = MethodCache.resolve(TextUtils.getOffsetAfter("", 0) + 3554,
                                        AndroidCharacter.getMirror('0') + 14,
                                        (char) (52717 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), 2543065,
                                        false, "", new Class[]{intType});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        mapped[i] = decoded;
                    }
                    source = mapped;
                }
                char[] chars = new char[count];
                System.arraycopy(source, start, chars, 0, count);
                if (maskBytes != null) {
                    char[] masked = new char[count];
                    cursor.index = 0;
                    char previous = '\0';
                    while (true) {
                        int i = cursor.index;
                        if (i >= count) {
                            chars = masked;
                            break;
                        }
                        if (maskBytes[i] == 1) {
                            char current = chars[i];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.get(-354691983);
                                if (method == null) {
                                    method = MethodCache.resolve((ViewConfiguration.getPressedStateDuration() >> 16) + 77533,
                                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 30,
                                            (char) (ViewConfiguration.getEdgeSlop() >> 16), 97623510, false, "",
                                            new Class[]{intType, intType});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            masked[i] = decoded;
                        } else {
                            char current = chars[i];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.get(-1196995322);
                                if (method == null) {
                                    int first = 74752 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    int second = 17 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = MethodCache.resolve(first, second,
                                            (char) (54478
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                            1470956705, false, "", new Class[]{intType, intType});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            masked[i] = decoded;
                        }
                        previous = masked[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodCache.get(2114837648);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = MethodCache.resolve(68756
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 29,
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), -1861774025, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                    }
                }
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[count];
                    cursor.index = 0;
                    while (true) {
                        int i = cursor.index;
                        if (i >= count) {
                            break;
                        }
                        reversed[i] = chars[count - i - 1];
                        i++;
                        cursor.index = i;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    cursor.index = 0;
                    while (true) {
                        int i = cursor.index;
                        if (i >= count) {
                            break;
                        }
                        chars[i] -= params[2];
                        i++;
                        cursor.index = i;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
