package com.stripe.hardware.paymentcollection

import com.stripe.currency.Amount

/** The remove-card prompt: the amount, the language and an error to show with it, if any. */
data class RemoveCardModel(
    val amount: Amount,
    val selectedLanguage: String?,
    val recoverableError: RecoverableError?,
)
