package com.s.context;

import com.gardatia.kernel.ChannelFactory;
import com.gardatia.kernel.DeviceState;
import com.s.bytes.Bytes;

import org.jetbrains.annotations.NotNull;

/**
 * The User Interface Request Data (EMV Book C-2, DF8116): message identifier, status, hold time,
 * language preference, value qualifier, value and currency code.
 */
public final class UiRequestData {
    private final byte[] value = new byte[22];

    /** Sets the hold time (bytes 3 to 5) to the Message Hold Time (DF812D). */
    public final void attach(@NotNull Bytes holdTime) {
        byte[] bytes = holdTime.toByteArray();
        System.arraycopy(bytes, 0, value, 2, Math.min(bytes.length, 3));
    }

    /** Message and status to N/A, every other field to zero. */
    public final void reset() {
        java.util.Arrays.fill(value, (byte) 0);
        value[0] = (byte) 0xFF;
        value[1] = (byte) 0xFF;
    }

    @NotNull
    public final DeviceState toDataObject() {
        return ChannelFactory.create(0xDF8116, value.clone());
    }

    {
        reset();
    }
}
