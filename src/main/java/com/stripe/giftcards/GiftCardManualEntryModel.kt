package com.stripe.giftcards

import com.stripe.currency.Amount

/**
 * Model passed to the number and PIN entry screens: the operation type and, if any,
 * the load amount.
 */
data class GiftCardManualEntryModel(
    val operationType: GiftCardOperationType,
    val amount: Amount?,
)
