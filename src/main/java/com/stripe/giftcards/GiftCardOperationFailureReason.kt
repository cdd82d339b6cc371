/*
 * Six of these values are what toGiftCardOperationFailureReason maps charge decline codes to; that
 * mapping names none of the others.
 */
package com.stripe.giftcards

/**
 * Why a gift card operation failed.
 */
enum class GiftCardOperationFailureReason {
    MERCHANT_CANCELLED,
    HARDWARE_CANCELLED,
    CARD_EXPIRED,
    CARD_ALREADY_ACTIVATED,
    CARD_NOT_ACTIVATED,
    INSUFFICIENT_BALANCE,
    GENERIC_DECLINE,
    TRY_AGAIN_LATER,
    GIFT_CARD_CREATION_FAILED,
    SWIPE_TIMEOUT,
    UNKNOWN,
    DEVICE_FAILURE,
    PIN_REQUIRED,
    INVALID_PIN,
}
