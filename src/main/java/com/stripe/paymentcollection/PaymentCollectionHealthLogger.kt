package com.stripe.paymentcollection

/**
 * Counts the reader steps of a payment collection as health metrics.
 */
internal interface PaymentCollectionHealthLogger {
    fun onEvent(event: Event)

    enum class Event {
        SelectAccountType,
        SelectApplication,
        FinalConfirm,
        StartReader,
        HandleAuthorisationResponse,
    }
}
