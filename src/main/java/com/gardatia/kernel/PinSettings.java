package com.gardatia.kernel;

import com.s.bytes.Bytes;
import com.s.tlv.DataObject;

import org.jetbrains.annotations.NotNull;

/**
 * The terminal verification results (TVR, tag 95) as the kernel keeps them in its transaction
 * store, with the bits the processing restriction checks set.
 */
public final class PinSettings extends DataObject {
    public PinSettings(@NotNull Bytes value) {
        super(0x95, value);
    }

    /** Byte 2 b8: ICC and terminal have different application versions. */
    public final void flagMismatch() {
        setBit(1, 0x80);
    }

    /** Byte 2 b7: expired application. */
    public final void flagAbove() {
        setBit(1, 0x40);
    }

    /** Byte 2 b6: application not yet effective. */
    public final void flagBelow() {
        setBit(1, 0x20);
    }

    /** Byte 1 b3: CDA failed. */
    public final void finish() {
        setBit(0, 0x04);
    }

    /** Byte 1 b8: offline data authentication was not performed. */
    public final void abort() {
        setBit(0, 0x80);
    }

    /** Byte 1 b6: ICC data missing. */
    public final void setFlagSixth() {
        setBit(0, 0x20);
    }

    /** Byte 3 b8: cardholder verification was not successful. */
    public final void setFlagEightB() {
        setBit(2, 0x80);
    }

    /** Byte 3 b7: unrecognised CVM. */
    public final void setFlagUnrecognisedCvm() {
        setBit(2, 0x40);
    }

    /** Byte 3 b3: online PIN entered. */
    public final void setFlagFive() {
        setBit(2, 0x04);
    }

    private void setBit(int index, int mask) {
        byte[] bytes = getValue().toByteArray();
        bytes[index] |= (byte) mask;
        setValue(Bytes.of(bytes));
    }
}
