package com.stripe.stripeterminal.external.models

/**
 * Whether a gift card operation went through.
 */
enum class GiftCardStatus {
    SUCCEEDED,
    FAILED,
}
