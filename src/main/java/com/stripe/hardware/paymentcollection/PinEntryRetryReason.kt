package com.stripe.hardware.paymentcollection

/** Why the cardholder is asked for the PIN again. */
enum class PinEntryRetryReason {
    WRONG_PIN_LENGTH,
    INCORRECT_PIN,
    CARD_ERROR,
}
