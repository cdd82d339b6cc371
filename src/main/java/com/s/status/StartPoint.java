package com.s.status;

/**
 * Where a transaction restarts after an outcome (EMV Book C-2, Outcome Parameter Set byte 2).
 */
public enum StartPoint {
    C(0x20);

    public final byte code;

    StartPoint(int code) {
        this.code = (byte) code;
    }
}
