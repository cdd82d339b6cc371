package com.stripe.transaction.coordinator

/**
 * Told when a payment method collection has ended, however it ended.
 */
fun interface TransactionCollectionCompletedCallback {
    fun onCollectionCompleted()
}
