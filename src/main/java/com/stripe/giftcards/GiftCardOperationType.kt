package com.stripe.giftcards

/**
 * The kind of gift card operation the state machine runs.
 */
enum class GiftCardOperationType {
    CHECK_BALANCE,
    REDEMPTION,
}
