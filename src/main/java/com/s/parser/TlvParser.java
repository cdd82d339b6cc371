package com.s.parser;

import com.gardatia.kernel.DeviceState;
import com.s.bytes.ByteString;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reads BER-TLV data objects one after another (not into constructed ones).
 */
public final class TlvParser {
    /**
     * The data objects of bytes in order, each with parent as its enclosing template. Padding
     * bytes 00 and FF between objects are skipped. Throws IllegalArgumentException when an object
     * runs past the end.
     */
    @NotNull
    public static List<DeviceState> parseToList(@NotNull ByteString bytes, @Nullable DeviceState parent) {
        return parse(bytes.getBytes(), 0, parent);
    }

    /**
     * The data objects from offset on, by tag; a repeated tag keeps its first object.
     */
    @NotNull
    public static Map<Integer, DeviceState> parseToMap(@NotNull ByteString bytes, int offset, @Nullable DeviceState parent) {
        Map<Integer, DeviceState> map = new LinkedHashMap<>();
        for (DeviceState state : parse(bytes.getBytes(), offset, parent)) {
            map.putIfAbsent(state.getTag(), state);
        }
        return map;
    }

    private static List<DeviceState> parse(byte[] data, int offset, DeviceState parent) {
        List<DeviceState> result = new ArrayList<>();
        int i = offset;
        while (i < data.length) {
            if (data[i] == 0x00 || data[i] == (byte) 0xFF) {
                i++;
                continue;
            }
            int tag = data[i] & 0xFF;
            if ((tag & 0x1F) == 0x1F) {
                do {
                    i++;
                    tag = (tag << 8) | (data[i] & 0xFF);
                } while ((data[i] & 0x80) != 0);
            }
            i++;
            int length = data[i] & 0xFF;
            i++;
            if (length > 0x80) {
                int octets = length & 0x7F;
                length = 0;
                for (int k = 0; k < octets; k++, i++) {
                    length = (length << 8) | (data[i] & 0xFF);
                }
            }
            if (i + length > data.length) {
                throw new IllegalArgumentException("TLV " + Integer.toHexString(tag) + " runs past the end of the data");
            }
            byte[] value = new byte[length];
            System.arraycopy(data, i, value, 0, length);
            result.add(new DeviceState(tag, ByteString.fromBytes(value), parent));
            i += length;
        }
        return result;
    }
}
