package com.talrolio.mpos.sdk.card.apdu.error;

/**
 * A card answer whose status word is not 9000.
 */
public class ApduError {
    private final int statusWord;

    public ApduError(int statusWord) {
        this.statusWord = statusWord;
    }

    /**
     * The error of a card answer (data, then the two status word bytes).
     */
    public ApduError(byte[] answer) {
        this(((answer[answer.length - 2] & 0xFF) << 8) | (answer[answer.length - 1] & 0xFF));
    }

    public final int getStatusWord() {
        return statusWord;
    }

    /**
     * 6A82 (file or application not found) and 6A83 (record not found).
     */
    public final boolean isContentMissing() {
        return statusWord == 0x6A82 || statusWord == 0x6A83;
    }
}
