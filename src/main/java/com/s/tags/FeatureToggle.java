/*
 * Wraps the tag 82 value and reads one bit of it.
 */
package com.s.tags;

import com.s.bytes.Bytes;
import com.s.tlv.DataObject;

import org.jetbrains.annotations.NotNull;

/**
 * The application interchange profile (82).
 */
public final class FeatureToggle extends DataObject {
    public FeatureToggle(@NotNull Bytes value) {
        super(0x82, value);
    }

    /** Byte 1 b1: CDA supported. */
    public final boolean isEnabled() {
        byte[] value = getValue().toByteArray();
        // An empty value gives false; a first byte of 0x41 has bit 0x01 set, so it gives true.
        return value.length > 0 && (value[0] & 0x01) != 0;
    }
}
