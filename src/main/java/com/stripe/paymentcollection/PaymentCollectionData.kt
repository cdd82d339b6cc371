package com.stripe.paymentcollection

import com.stripe.hardware.emv.IntermediateTransactionError

// GIROCARD errors which are not retryable.
internal val GIROCARD_NON_RETRIABLE_ERRORS = setOf(
    IntermediateTransactionError.CARD_NOT_READABLE,
    IntermediateTransactionError.SYSTEM_MALFUNCTION,
    IntermediateTransactionError.CARD_ERROR,
    IntermediateTransactionError.INVALID_CARD,
    IntermediateTransactionError.INVALID_CARD_NUMBER
)
