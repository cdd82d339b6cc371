package com.stripe.paymentcollection.metrics

import com.stripe.paymentcollection.PaymentCollectionData

/**
 * Times the card choice steps of a payment collection: application selection, payment
 * confirmation and the whole transaction.
 */
interface CardChoiceSelectionLogger {
    fun openApplicationSelectionLog(data: PaymentCollectionData)

    fun closeApplicationSelectionLog(data: PaymentCollectionData)

    fun openPaymentConfirmationLog(data: PaymentCollectionData)

    fun closePaymentConfirmationLog(data: PaymentCollectionData)

    fun openTransactionCompletionLog(data: PaymentCollectionData)

    fun closeTransactionCompletionLog(data: PaymentCollectionData)
}
