package com.s.parsing;

import com.shared.bits.ByteInfo;
import com.shared.data.ByteInfoStructure;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * An EMV bit-field read from its bytes: one ByteInfo a byte, padded with zero bytes to the size
 * (no bytes at all give a cleared field).
 */
public class ByteInfoParser extends ByteInfoStructure {
    public ByteInfoParser(@Nullable byte[] data, int size) {
        super(read(data), size);
    }

    private static List<ByteInfo> read(byte[] data) {
        List<ByteInfo> bytes = new ArrayList<>();
        if (data != null) {
            for (byte b : data) {
                bytes.add(new ByteInfo(b));
            }
        }
        return bytes;
    }
}
