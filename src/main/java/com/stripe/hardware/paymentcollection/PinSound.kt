package com.stripe.hardware.paymentcollection

/** The tone played when PIN entry ends. */
enum class PinSound {
    NONE,
    CORRECT,
    INCORRECT,
}
