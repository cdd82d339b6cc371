package com.s.status;

/**
 * The CVM of an outcome (EMV Book C-2, Outcome Parameter Set byte 4, b8-b5).
 */
public enum CvmOutcome {
    NO_CVM(0x00),
    OBTAIN_SIGNATURE(0x10),
    ONLINE_PIN(0x20),
    CONFIRMATION_CODE_VERIFIED(0x30);

    public final byte code;

    CvmOutcome(int code) {
        this.code = (byte) code;
    }
}
