package com.stripe.paymentcollection.metrics

import com.stripe.paymentcollection.PaymentCollectionData

/**
 * Logs single events of a payment collection, such as the online confirmation result.
 */
interface PaymentCollectionDiscreteEventLogger {
    fun logOnlineConfirmResult(paymentCollectionData: PaymentCollectionData)
}
