/*
 * Holds the CVV entry screen state: amount, asterisk count, error flag, transaction type and
 * progress bar segment total, as a ManualEntryModel.
 */
package com.stripe.hardware.manualentry

import com.stripe.currency.Amount
import com.stripe.hardware.paymentcollection.TransactionType

data class CvvModel(
    private val amount: Amount,
    private val asteriskCount: Int,
    private val showError: Boolean,
    private val transactionType: TransactionType,
    private val progressBarSegmentTotal: Int
) : ManualEntryModel()
