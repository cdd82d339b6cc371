/*
 * Carries the amount and transaction type for a manual entry failure, as a ManualEntryModel.
 */
package com.stripe.hardware.manualentry

import com.stripe.currency.Amount
import com.stripe.hardware.paymentcollection.TransactionType

data class ManualEntryFailureModel(
    private val amount: Amount,
    private val transactionType: TransactionType
) : ManualEntryModel()
