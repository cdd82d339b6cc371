package com.s.status;

/**
 * The status of an outcome (EMV Book C-2, Outcome Parameter Set byte 1).
 */
public enum OutcomeStatus {
    END_APPLICATION(0x40),
    SELECT_NEXT(0x50);

    public final byte code;

    OutcomeStatus(int code) {
        this.code = (byte) code;
    }
}
