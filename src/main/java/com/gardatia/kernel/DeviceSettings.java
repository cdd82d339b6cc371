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

    /** Byte 2 b6: signature (paper). */
    public final boolean isFlagA() {
        return isSet(1, 0x20);
    }

    /** Byte 2 b7: enciphered PIN for online verification. */
    public final boolean isFlagB() {
        return isSet(1, 0x40);
    }

    /** Byte 2 b8: plaintext PIN for ICC verification. */
    public final boolean isFlagD() {
        return isSet(1, 0x80);
    }

    /** Byte 2 b4: no CVM required. */
    public final boolean isFlagE() {
        return isSet(1, 0x08);
    }

    /** Byte 2 b5: enciphered PIN for offline verification. */
    public final boolean isFlagF() {
        return isSet(1, 0x10);
    }

    private boolean isSet(int index, int mask) {
        byte[] value = getValue().toByteArray();
        return value.length > index && (value[index] & mask) != 0;
    }

    /** Byte 3 b4: combined DDA/application cryptogram generation (CDA). */
    public final boolean isSupported() {
        byte[] value = getValue().toByteArray();
        return value.length > 2 && (value[2] & 0x08) != 0;
    }
}
