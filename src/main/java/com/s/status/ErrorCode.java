package com.s.status;

/**
 * The level 2 errors of the Error Indication (EMV Book C-2, DF8115 byte 2).
 */
public enum ErrorCode {
    CARD_DATA_MISSING(0x01),
    STATUS_BYTES(0x03),
    PARSING_ERROR(0x04),
    MAX_LIMIT_EXCEEDED(0x05),
    CARD_DATA_ERROR(0x06),
    TERMINAL_DATA_ERROR(0x0F);

    public final byte code;

    ErrorCode(int code) {
        this.code = (byte) code;
    }
}
