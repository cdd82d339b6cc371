package com.talrolio.mpos.sdk.card.apdu.error;

/**
 * A GET PROCESSING OPTIONS answer whose status word is not 9000.
 */
public final class GetProcessingOptionsError extends ApduError {
    public GetProcessingOptionsError(int statusWord) {
        super(statusWord);
    }

    /**
     * 6986, command not allowed: the card asks to be tried again once the cardholder has seen
     * its own display (a phone).
     */
    public final boolean isErrorCommandNotAllowedDisplayPresent() {
        return getStatusWord() == 0x6986;
    }

    /**
     * 6986 from a card without a display of its own: the same status word, told apart by nothing
     * the answer carries.
     */
    public final boolean isErrorCommandNotAllowedDisplayNotPresent() {
        return getStatusWord() == 0x6986;
    }
}
