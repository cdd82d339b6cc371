package com.gardatia.kernel;

import com.s.bytes.Bytes;
import com.s.tlv.DataObject;

import org.jetbrains.annotations.NotNull;

/**
 * The terminal capabilities (9F33).
 */
public final class DeviceSettings extends DataObject {
    public DeviceSettings(@NotNull Bytes value) {
        super(0x9F33, value);
    }

    /** Byte 3 b4: combined DDA/application cryptogram generation (CDA). */
    public final boolean isSupported() {
        byte[] value = getValue().toByteArray();
        return value.length > 2 && (value[2] & 0x08) != 0;
    }
}
