/*
 * Keeps an EMV bit-field as a list of ByteInfo bytes padded to a given size, and gives it back as
 * bytes or as hex text.
 */
package com.shared.data;

import com.s.hex.HexEncoder;
import com.shared.bits.ByteInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A fixed-length EMV bit-field made of bytes. A shorter list is padded with zero bytes to the size.
 */
public class ByteInfoStructure {
    @NotNull
    private final List<ByteInfo> byteInfoList;

    public ByteInfoStructure(@NotNull List<ByteInfo> bytes, int size) {
        // Copies the list but not its ByteInfo objects, so setBit on one shows through both; a
        // longer list is kept whole, and one byte with size 3 ends as that byte then two zeros.
        List<ByteInfo> list = new ArrayList<>(bytes);
        while (list.size() < size) {
            list.add(new ByteInfo((byte) 0));
        }
        this.byteInfoList = list;
    }

    @NotNull
    public final List<ByteInfo> getByteInfoList() {
        return byteInfoList;
    }

    @NotNull
    public final byte[] toByteArray() {
        byte[] bytes = new byte[byteInfoList.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = byteInfoList.get(i).getValue();
        }
        return bytes;
    }

    @NotNull
    public final String toHexString() {
        return HexEncoder.encode(toByteArray());
    }
}
