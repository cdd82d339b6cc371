/*
 * Session result wrapping CardData; clear wipes the card content and raw bytes through ByteData
 * and then resets the card data. A static counter also hands out an int that is refreshed only
 * periodically.
 */
package com.s.result;

import com.s.session.AbstractSessionResult;

import com.s.util.ByteData;
import com.s.card.CardData;

public final class CardDataTask extends AbstractSessionResult {

    public CardData cardData;

    public CardDataTask(CardData cardData) {
        this.cardData = cardData;
    }

    public static int counter;
    public static int lastValue;

    // Refreshes the returned value once every 8330891 calls.
    public static int nextId() {
        // With counter starting at 0, the first call refreshes lastValue, calls 2 to 8330891 see
        // counter 1 to 8330890 and reuse it, and call 8330892 refreshes again.
        if (counter % 8330891 != 0) {
            counter++;
            return lastValue;
        }
        counter++;
        return lastValue = (int) Runtime.getRuntime().maxMemory();
    }

    @Override
    public final void clear() {
        if (null != cardData) {
            if (cardData.entries.isEmpty()) {
                ByteData.wrap(cardData.content).clear();
            }
            ByteData.wrap(cardData.content).clear();
            byte[] bytes = cardData.rawBytes;
            if(null != bytes) {
                ByteData.wrap(bytes).clear();
            } else {
                ByteData.wrap(new byte[0]).clear();
            }
            cardData.reset();
        }
    }

}
