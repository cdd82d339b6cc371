package com.talrolio.mpos.sdk.card.apdu.error;

/**
 * A GET PROCESSING OPTIONS answer whose status word is not 9000.
 */
public final class GetProcessingOptionsError extends ApduError {
    public GetProcessingOptionsError(int statusWord) {
        super(statusWord);
    }
}
