package com.s.error;

/**
 * A failure of the exchange with the card: the level 1 errors of the Error Indication (EMV Book
 * C-2, DF8115 byte 1).
 */
public enum Failure {
    TIME_OUT_ERROR(0x01),
    TRANSMISSION_ERROR(0x02),
    PROTOCOL_ERROR(0x03);

    public final byte code;

    Failure(int code) {
        this.code = (byte) code;
    }
}
