package com.s.status;

/**
 * The level 3 (terminal) errors of the Error Indication (EMV Book C-2, DF8115 byte 3).
 */
public enum PresenceError {
    AMOUNT_NOT_PRESENT(0x03);

    public final byte code;

    PresenceError(int code) {
        this.code = (byte) code;
    }
}
