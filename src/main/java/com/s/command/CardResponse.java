package com.s.command;

import org.jetbrains.annotations.NotNull;

/**
 * The data field of a card's response (status word removed). Its first byte names the response
 * template.
 */
public final class CardResponse {
    @NotNull
    public final byte[] data;

    public CardResponse(@NotNull byte[] data) {
        this.data = data;
    }

    /**
     * Format 1 (template 80): the fields follow one another without tags.
     */
    public final boolean isAuthRequired() {
        return startsWith(0x80);
    }

    /**
     * Format 2 (template 77): the fields are TLVs.
     */
    public final boolean isFormat2() {
        return startsWith(0x77);
    }

    /**
     * A READ RECORD response (template 70).
     */
    public final boolean isRecordTemplate() {
        return startsWith(0x70);
    }

    private boolean startsWith(int template) {
        return data.length > 0 && (data[0] & 0xFF) == template;
    }
}
