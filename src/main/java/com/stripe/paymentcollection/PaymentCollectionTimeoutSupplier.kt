package com.stripe.paymentcollection

import kotlin.time.Duration

/**
 * Gives how long a payment collection may stay in a state; null when the state has no timeout.
 */
interface PaymentCollectionTimeoutSupplier {
    fun get(state: PaymentCollectionState, data: PaymentCollectionData?): Duration?
}
