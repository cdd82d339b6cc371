package com.gardatia.card;

import org.jetbrains.annotations.NotNull;

/**
 * What the terminal keeps of a card for data storage: the card's data storage ID it wrote it under.
 */
public final class CardRecord {
    @NotNull
    public final byte[] cardId;

    public CardRecord(@NotNull byte[] cardId) {
        this.cardId = cardId;
    }
}
