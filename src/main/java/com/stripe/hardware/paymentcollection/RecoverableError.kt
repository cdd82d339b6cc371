package com.stripe.hardware.paymentcollection

/** An error the cardholder can get past by trying again. */
enum class RecoverableError {
    PROCESSING_ERROR,
    GIFT_CARD_SWIPE_TRY_AGAIN,
}
