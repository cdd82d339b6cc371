package com.stripe.paymentcollection

/**
 * Who cancelled a payment collection.
 */
enum class CancelReason {
    CUSTOMER_CANCELLED,
    MERCHANT_CANCELLED,
    HARDWARE_CANCELLED,
}
