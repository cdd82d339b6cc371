/*
 * Holds the amount, transaction type and progress bar segment total for ZIP code entry, as a
 * ManualEntryModel.
 */
package com.stripe.hardware.manualentry

import com.stripe.currency.Amount
import com.stripe.hardware.paymentcollection.TransactionType

data class ZipCodeEntryModel(
    private val amount: Amount,
    private val transactionType: TransactionType,
    private val progressBarSegmentTotal: Int
) : ManualEntryModel()
