package com.stripe.hardware.manualentry

import com.stripe.currency.Amount
import com.stripe.hardware.paymentcollection.TransactionType

/** The screen confirming the entered card details, masked. */
data class ConfirmDetailsModel(
    private val amount: Amount,
    private val maskedPan: String,
    private val cvvAsterisksCount: Int,
    private val maskedExpiryDate: String,
    private val zipCode: String?,
    private val transactionType: TransactionType,
    private val numberOfPossiblePinRetries: Int
) : ManualEntryModel()
