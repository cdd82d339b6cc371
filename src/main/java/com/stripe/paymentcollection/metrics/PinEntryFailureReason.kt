package com.stripe.paymentcollection.metrics

/**
 * Who ended a PIN entry that did not succeed, when someone did.
 */
enum class PinEntryFailureReason {
    CUSTOMER_CANCELLED,
    MERCHANT_CANCELLED,
}
