package com.app.tlv;

import com.app.buffer.ByteArray;
import com.app.buffer.TlvReader;
import com.gardatia.kernel.ChannelFactory;
import com.gardatia.kernel.DeviceState;
import com.app.tags.TagLength;
import com.s.bytes.ByteString;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TlvParser {

    /**
     * Parses the TLV items of the buffer from its start
     * @param data buffer to be parsed
     * @return list of items
     * @throws Exception if an item cannot be created or the data buffer is invalid
     */
    public static List<DeviceState> parse(ByteArray data, DeviceState filter) throws Exception {
        return parseFrom(data, 0, filter);
    }

    /**
     * Parses the TLV items of the buffer from the given offset into a map keyed by tag
     * @param data buffer to be parsed
     * @return map of items
     * @throws Exception if an item cannot be created or the data buffer is invalid
     */
    public static Map<Integer, DeviceState> parseMap(ByteArray data, int offset, DeviceState filter) throws Exception {
        Map<Integer, DeviceState> result = new LinkedHashMap<>();
        List<DeviceState> cbList = parseFrom(data, offset, filter);

        for (DeviceState cb : cbList) {
            result.put(cb.getTag(), cb);
        }

        return result;
    }

    /**
     * Parses the TLV items of the bytes from their start
     * @param data bytes to be parsed
     * @return list of items
     * @throws Exception if an item cannot be created or the data is invalid
     */
    public static List<DeviceState> parseToList(ByteString data, DeviceState filter) throws Exception {
        return parse(ByteArray.wrap(data.getBytes()), filter);
    }

    /**
     * Parses the TLV items of the bytes from the given offset into a map keyed by tag
     * @param data bytes to be parsed
     * @return map of items
     * @throws Exception if an item cannot be created or the data is invalid
     */
    public static Map<Integer, DeviceState> parseToMap(ByteString data, int offset, DeviceState filter) throws Exception {
        return parseMap(ByteArray.wrap(data.getBytes()), offset, filter);
    }

    public static List<TagLength> parseKeys(ByteArray data) throws Exception {
        List<TagLength> result = new ArrayList<>();

        int offset = 0;
        while (offset < data.length()) {
            int KeyOffset = offset;
            ByteArray tag = TlvReader.readTag(data.getBytes(), KeyOffset);

            if (data.length() > KeyOffset + tag.length()) {
                // one length byte follows the tag
                int length = data.byteAt(KeyOffset + tag.length());
                result.add(new TagLength(tag, (byte)length));
                offset = KeyOffset + tag.length() + 1;
            } else {
                throw new Exception("Not enough data in length field (no length field)");
            }
        }

        return result;
    }

    private static int skipZeros(byte[] data, int offset) {
        byte b = data[offset];
        while ((b & 0xFF) == 0) {
            offset++;
            if (offset >= data.length) {
                break;
            }
            b = data[offset];
        }
        return offset;
    }

    public static boolean isPrivateTag(byte[] tag) {
        return tag != null
                && tag.length > 0
                && ((tag[0] & 0xC0) == 0xC0);
    }

    private static List<DeviceState> parseFrom(ByteArray data, int offset, DeviceState filter) throws Exception {
        List<DeviceState> result = new ArrayList<>();

        while (offset < data.length()) {
            if (data.length() <= 0) {
                throw new Exception("Null or empty input data");
            }

            if (offset < 0) {
                throw new Exception("Initial offset cannot be negative");
            }

            if (offset >= data.length()) {
                throw new Exception("Initial offset is beyond the array");
            }

            int skipped = skipZeros(data.getBytes(), offset);
            if (skipped >= data.length()) {
                return result;
            }
            // read tag
            ByteArray tag = TlvReader.readTag(data.getBytes(), skipped);

            int size;
            long length;
            if (data.length() > skipped + tag.length()) {
                size = TlvReader.readSize(data.byteAt(skipped + tag.length()));
                length = TlvReader.readLength(data.getBytes(), skipped + tag.length());
            } else {
                throw new Exception("Not enough data in length field (no length field)");
            }

            // value field
            if (length > 1342177271) {
                throw new Exception("The length part represents too big number. Max is 1342177271");
            }

            if (data.length() >= skipped + tag.length() + size + length) {
                ByteArray value = ByteArray.allocate((int) length);
                value.copyFrom(0, data.getBytes(), skipped + tag.length() + size, (int) length);

                DeviceState cb = ChannelFactory.createSessionWithBytes(TlvReader.readTagInt(tag.getBytes()), value.getBytes(), filter);
                result.add(cb);

                offset = skipped + (cb.getValue().length() + (ByteArray.encode(cb.getTag()).length() + size));
                continue;
            }

            throw new Exception("Not enough data in value field");
        }

        return result;

    }

}
