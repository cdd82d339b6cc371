package com.stripe.giftcards

/**
 * A swipe the reader could not read: a bad swipe restarts reader configuration, try again keeps waiting.
 */
enum class GiftCardSwipeError {
    BAD_SWIPE,
    TRY_AGAIN,
}
