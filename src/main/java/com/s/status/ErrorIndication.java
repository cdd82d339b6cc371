package com.s.status;

import com.gardatia.kernel.ChannelFactory;
import com.gardatia.kernel.DeviceState;
import com.s.error.Failure;

import org.jetbrains.annotations.NotNull;

/**
 * The Error Indication (EMV Book C-2, DF8115): L1, L2 and L3 errors, the status word and the
 * message on error.
 */
public final class ErrorIndication {
    private final byte[] value = new byte[6];

    /** Sets the level 2 error. */
    public final void record(@NotNull ErrorCode code) {
        value[1] = code.code;
    }

    /** Sets the level 3 error. */
    public final void record(@NotNull PresenceError error) {
        value[2] = error.code;
    }

    /** Sets the level 1 error. */
    public final void record(@NotNull Failure failure) {
        value[0] = failure.code;
    }

    /** Sets the status word the card answered with. */
    public final void setStatusWord(short statusWord) {
        value[3] = (byte) (statusWord >> 8);
        value[4] = (byte) statusWord;
    }

    /** Clears every field and sets the message on error to N/A. */
    public final void reset() {
        java.util.Arrays.fill(value, (byte) 0);
        value[5] = (byte) 0xFF;
    }

    @NotNull
    public final DeviceState toDataObject() {
        return ChannelFactory.create(0xDF8115, value.clone());
    }

    {
        reset();
    }
}
