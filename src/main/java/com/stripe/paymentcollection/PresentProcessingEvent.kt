package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.hardware.paymentcollection.TransactionType

/**
 * Contains information regarding the processing step, that may be presented to the customer.
 *
 * @property transactionType Transaction type.
 * @property amount [Amount] of the transaction.
 * @property language Optional language.
 * @property applicationLabel Optional human-readable name of the application.
 *
 * @see TransactionType
 * @see Amount
 */
data class PresentProcessingEvent(
    val transactionType: TransactionType,
    val amount: Amount,
    val language: String?,
    val applicationLabel: String?
) : UserInteractionEvent()
