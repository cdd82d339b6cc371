package com.stripe.giftcards

/**
 * Represents the state of a GiftCardOperation.
 */
enum class GiftCardOperationState {
    /**
     * Initial state.  Contains no state data.
     */
    EMPTY,

    /**
     * Card brand has been selected and the operation setup is about to begin.  Contains
     * the field of interest pre-filled with a desired value (e.g. amount to be loaded), if present when initialized.
     */
    CONFIGURE_READER,

    /**
     * Start the card reading process and signal to the merchant that they should swipe their gift card.
     */
    AWAITING_CARD_SWIPE,

    /**
     * Manually enter a card number.
     */
    MANUAL_ENTRY_NUMBER,

    /**
     * Manually enter a Pin
     */
    MANUAL_ENTRY_PIN,

    /**
     * The operation is in flight
     */
    EXECUTING_OPERATION,

    /**
     * The operation has completed.
     */
    FINISHED,
}
