package com.s.context;

import com.gardatia.kernel.ChannelFactory;
import com.gardatia.kernel.DeviceState;
import com.s.status.CvmOutcome;
import com.s.status.OutcomeStatus;
import com.s.status.StartPoint;

import org.jetbrains.annotations.NotNull;

/**
 * The Outcome Parameter Set (EMV Book C-2, DF8129): status, start, online response data, CVM,
 * presence flags, alternate interface preference, field off request and removal timeout.
 */
public final class OutcomeParameterSet {
    private final byte[] value = new byte[8];

    public final void setStatus(@NotNull OutcomeStatus status) {
        value[0] = status.code;
    }

    public final void setStart(@NotNull StartPoint start) {
        value[1] = start.code;
    }

    /** The CVM (byte 4). */
    public final void invokeDeviceSink(@NotNull CvmOutcome cvm) {
        value[3] = cvm.code;
    }

    /** Receipt (byte 5 b4). */
    public final void setSignatureRequired(boolean required) {
        value[4] = (byte) (required ? value[4] | 0x08 : value[4] & ~0x08);
    }

    /** UI request on outcome present (byte 5 b8). */
    public final void setUiRequestOnOutcome() {
        value[4] = (byte) (value[4] | 0x80);
    }

    /** The field off request (byte 7); FF is N/A. */
    public final void setIndicator(byte indicator) {
        value[6] = indicator;
    }

    /** Every field back to N/A (the presence flags and the removal timeout to zero). */
    public final void reset() {
        java.util.Arrays.fill(value, (byte) 0xF0);
        value[4] = 0;
        value[6] = (byte) 0xFF;
        value[7] = 0;
    }

    @NotNull
    public final DeviceState toDataObject() {
        return ChannelFactory.create(0xDF8129, value.clone());
    }

    {
        reset();
    }
}
