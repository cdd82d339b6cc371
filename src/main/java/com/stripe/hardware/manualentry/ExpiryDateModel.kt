package com.stripe.hardware.manualentry

import com.stripe.currency.Amount
import com.stripe.hardware.paymentcollection.TransactionType

/** The expiry date entry screen: the digits typed so far and whether they were refused. */
data class ExpiryDateModel(
    private val amount: Amount,
    private val unmaskedDigits: String,
    private val showInvalid: Boolean,
    private val transactionType: TransactionType,
    private val numberOfPossiblePinRetries: Int
) : ManualEntryModel()
