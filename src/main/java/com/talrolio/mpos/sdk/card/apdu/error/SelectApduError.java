package com.talrolio.mpos.sdk.card.apdu.error;

/**
 * A SELECT answer whose status word is not 9000.
 */
public final class SelectApduError extends ApduError {
    public SelectApduError(int statusWord) {
        super(statusWord);
    }

    public SelectApduError(byte[] answer) {
        super(answer);
    }
}
