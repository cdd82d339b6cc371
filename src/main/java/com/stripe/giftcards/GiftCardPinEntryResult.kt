package com.stripe.giftcards

/**
 * Represents a PIN entry attempt.
 *
 */
sealed class GiftCardPinEntryResult : GiftCardManualEntryScreenResult() {

    /** The PIN code, if any. */
    abstract val pin: String?
}
