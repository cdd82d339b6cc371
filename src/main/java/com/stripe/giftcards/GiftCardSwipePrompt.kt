package com.stripe.giftcards

/**
 * The swipe prompt shown to the customer.
 */
enum class GiftCardSwipePrompt {
    NORMAL,
    BAD_SWIPE,
    TRY_AGAIN,
}

/** The prompt after [error]: the plain prompt when there was none. */
internal fun toSwipePrompt(error: GiftCardSwipeError?): GiftCardSwipePrompt = when (error) {
    null -> GiftCardSwipePrompt.NORMAL
    GiftCardSwipeError.BAD_SWIPE -> GiftCardSwipePrompt.BAD_SWIPE
    GiftCardSwipeError.TRY_AGAIN -> GiftCardSwipePrompt.TRY_AGAIN
}

/** The tag every gift card log line carries. */
internal val GIFT_CARD_LOGGING_TAG: Pair<String, Any?> = "feature" to "gift_card"
