package com.stripe.giftcards

/**
 * The gift card program a card belongs to.
 */
enum class GiftCardBrand {
    SVS,
    GIVEX,
    FISERV_VALUELINK,
    UNKNOWN,
}
