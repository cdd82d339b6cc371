package com.stripe.paymentcollection.metrics

/**
 * The POS command a payment collection waits for.
 */
enum class PendingPosCommand {
    START_COLLECTION,
}
