package com.stripe.stripeterminal.internal.models

/**
 * Why the reader took a swipe.
 */
internal enum class SwipeReason {
    /** The swipe reads a gift card to redeem. */
    GIFT_CARD_OPERATION,
}
