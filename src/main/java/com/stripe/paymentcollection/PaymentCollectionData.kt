package com.stripe.paymentcollection

import com.stripe.hardware.emv.IntermediateTransactionError
import com.stripe.transaction.PaymentCollectionDeviceCapability

// GIROCARD errors which are not retryable.
internal val GIROCARD_NON_RETRIABLE_ERRORS = setOf(
    IntermediateTransactionError.CARD_NOT_READABLE,
    IntermediateTransactionError.SYSTEM_MALFUNCTION,
    IntermediateTransactionError.CARD_ERROR,
    IntermediateTransactionError.INVALID_CARD,
    IntermediateTransactionError.INVALID_CARD_NUMBER
)

/**
 * The data a payment collection carries from state to state; each state handler reads it and
 * updates it through the coordinator.
 *
 * @property deviceCapability what the device running the collection can do
 */
data class PaymentCollectionData(
    val deviceCapability: PaymentCollectionDeviceCapability,
)
