package com.stripe.paymentcollection

import com.stripe.currency.Amount

/**
 * Shows the cart total while the collection waits for the POS to start or confirm it.
 */
internal data class DisplayCartEvent(
    val amount: Amount,
    val language: String?,
) : UserInteractionEvent()
