package com.gardatia.kernel;

import com.s.bytes.Bytes;
import com.s.tlv.DataObject;

import org.jetbrains.annotations.NotNull;

/**
 * The kernel configuration (DF811B).
 */
public final class Ticker extends DataObject {
    public Ticker(@NotNull Bytes value) {
        super(0xDF811B, value);
    }

    /** Byte 1 b8. */
    public final boolean isSdkEnabled() {
        byte[] value = getValue().toByteArray();
        return value.length > 0 && (value[0] & 0x80) != 0;
    }

    /** Byte 1 b6: on device cardholder verification supported. */
    public final boolean isCdcvmSupported() {
        byte[] value = getValue().toByteArray();
        return value.length > 0 && (value[0] & 0x20) != 0;
    }
}
