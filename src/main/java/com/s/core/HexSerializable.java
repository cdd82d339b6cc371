/*
 * Joins byte serialization with clearing and adds a hex helper that only forwards to the
 * byte-level hex encoder.
 */
package com.s.core;

import org.jetbrains.annotations.NotNull;

public interface HexSerializable extends ByteSerializable, Clearable {

    final class SerializableHelper {
        @NotNull
        public static String toHexString(@NotNull HexSerializable hexSerializable) {
            return ByteSerializable.Hex.toHexString(hexSerializable);
        }
    }
}
