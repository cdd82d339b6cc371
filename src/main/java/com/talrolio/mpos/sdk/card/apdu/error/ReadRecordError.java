package com.talrolio.mpos.sdk.card.apdu.error;

/**
 * A READ RECORD answer whose status word is not 9000.
 */
public final class ReadRecordError extends ApduError {
    public ReadRecordError(int statusWord) {
        super(statusWord);
    }

    public ReadRecordError(byte[] answer) {
        super(answer);
    }
}
