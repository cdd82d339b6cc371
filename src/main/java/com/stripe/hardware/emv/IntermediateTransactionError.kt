package com.stripe.hardware.emv

/**
 * An error the reader reports in the middle of an EMV transaction, after which the collection may
 * go on (for example with another application or another read).
 */
enum class IntermediateTransactionError {
    CARD_NOT_READABLE,
    SYSTEM_MALFUNCTION,
    CARD_ERROR,
    INVALID_CARD,
    INVALID_CARD_NUMBER,
}
