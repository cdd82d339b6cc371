package com.stripe.cancelintent

import com.stripe.stripeterminal.internal.common.enum_.AdapterType

/**
 * Keeps, for each PaymentIntent, the operations queued or running on it and the kind of reader
 * they run on, so a cancel of the intent can find them.
 */
class CancelIntentManager {
    private val operations = mutableMapOf<String, MutableMap<CancelableIntentOperation, AdapterType>>()

    fun onQueueIntentOperation(intentId: String, operation: CancelableIntentOperation, adapterType: AdapterType) {
        synchronized(operations) {
            operations.getOrPut(intentId) { mutableMapOf() }[operation] = adapterType
        }
    }

    fun onCompleteIntentOperation(intentId: String, operation: CancelableIntentOperation) {
        synchronized(operations) {
            val forIntent = operations[intentId] ?: return
            forIntent.remove(operation)
            if (forIntent.isEmpty()) operations.remove(intentId)
        }
    }
}
