package com.stripe.hardware.paymentcollection

/**
 * How a payment collection ended: its [result], the kind of transaction, what a timeout left behind,
 * and whether the screen should stay as it is.
 */
data class CollectionCompletedModel(
    val result: PaymentCollectionResultType,
    val transactionType: TransactionType,
    val timeoutResultDetails: PaymentCollectionTimeoutResultDetails,
    val skipUiReset: Boolean,
)
