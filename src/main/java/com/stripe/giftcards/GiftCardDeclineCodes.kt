package com.stripe.giftcards

/**
 * The failure reason a gift card charge's decline code stands for; null for a code with no
 * gift-card-specific reason, so the charge is summarised as any other.
 */
internal fun String?.toGiftCardOperationFailureReason(): GiftCardOperationFailureReason? =
    when (this) {
        "expired_card" -> GiftCardOperationFailureReason.CARD_EXPIRED
        "insufficient_funds" -> GiftCardOperationFailureReason.INSUFFICIENT_BALANCE
        "generic_decline" -> GiftCardOperationFailureReason.GENERIC_DECLINE
        "try_again_later" -> GiftCardOperationFailureReason.TRY_AGAIN_LATER
        "incorrect_pin" -> GiftCardOperationFailureReason.INVALID_PIN
        "offline_pin_required", "online_or_offline_pin_required" -> GiftCardOperationFailureReason.PIN_REQUIRED
        else -> null
    }
