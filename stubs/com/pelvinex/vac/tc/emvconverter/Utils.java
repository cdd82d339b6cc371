// Stands in for the VAC thin client SDK's helpers (proprietary, not served): tags as hex strings,
// hex and TLV encoding, array copies.
package com.pelvinex.vac.tc.emvconverter;

public final class Utils {
    private Utils() {
    }

    /** The tag as four hex digits: (short) 0xDF02 gives "DF02", 0x9C gives "009C". */
    public static String shortToString(short tag) {
        return String.format("%04X", tag & 0xFFFF);
    }

    /** "009C" gives "9C": a leading zero byte dropped. */
    public static String trimLeadingZero(String tag) {
        return tag.startsWith("00") && tag.length() > 2 ? tag.substring(2) : tag;
    }

    public static String getHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    /** Tag, one length byte and the value. */
    public static byte[] toTlv(String tag, byte[] value) {
        String hexTag = trimLeadingZero(tag);
        byte[] out = new byte[hexTag.length() / 2 + 1 + value.length];
        int i = 0;
        for (; i < hexTag.length() / 2; i++) {
            out[i] = (byte) Integer.parseInt(hexTag.substring(2 * i, 2 * i + 2), 16);
        }
        out[i++] = (byte) value.length;
        System.arraycopy(value, 0, out, i, value.length);
        return out;
    }

    public static void arrayCopy(byte[] source, short sourceOffset, byte[] target, short targetOffset, short length) {
        System.arraycopy(source, sourceOffset, target, targetOffset, length);
    }
}
