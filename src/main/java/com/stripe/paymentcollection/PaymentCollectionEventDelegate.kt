package com.stripe.paymentcollection

/**
 * Takes the events a payment collection yields: its state handlers and the gift card bridge hand
 * every event here.
 */
fun interface PaymentCollectionEventDelegate {
    fun onHandlePaymentCollectionEvent(event: PaymentCollectionEvent)
}
