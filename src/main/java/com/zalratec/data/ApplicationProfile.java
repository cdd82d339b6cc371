package com.zalratec.data;

import com.gardatia.kernel.DeviceState;
import com.s.bytes.ByteString;

import org.jetbrains.annotations.NotNull;

/**
 * The card's application interchange profile (82) as the CVM selection reads it.
 */
public final class ApplicationProfile extends DeviceState {
    public ApplicationProfile(@NotNull ByteString value) {
        super(0x82, value, null);
    }

    /** Byte 1 b2: on device cardholder verification supported. */
    public final boolean isAccepted() {
        return getValue().length() > 0 && (getValue().byteAt(0) & 0x02) != 0;
    }

    /** Byte 1 b5: cardholder verification supported. */
    public final boolean isReady() {
        return getValue().length() > 0 && (getValue().byteAt(0) & 0x10) != 0;
    }
}
