package com.stripe.hardware.emv

/** How the reader runs the EMV transaction; callers name only the traditional flow. */
enum class EmvTransactionType {
    TRADITIONAL,
}
