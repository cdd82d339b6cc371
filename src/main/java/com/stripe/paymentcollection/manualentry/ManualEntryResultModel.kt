package com.stripe.paymentcollection.manualentry

/**
 * The card data a manual entry collected, as the reader hands it back encrypted, with the parts
 * that may be shown.
 */
data class ManualEntryResultModel(
    val maskedPan: String,
    val expiryDate: String?,
)
