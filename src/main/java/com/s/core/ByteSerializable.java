/*
 * Lets any byte-producing type be rendered as hex text by encoding the bytes its toByteArray
 * returns.
 */
package com.s.core;

import com.s.hex.HexEncoder;

import org.jetbrains.annotations.NotNull;

public interface ByteSerializable {
    @NotNull
    byte[] toByteArray();

    final class Hex {
        @NotNull
        public static String toHexString(@NotNull ByteSerializable byteSerializable) {
            return HexEncoder.encode(byteSerializable.toByteArray());
        }
    }
}
