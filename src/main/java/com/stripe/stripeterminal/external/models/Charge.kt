package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * A charge made against a payment method.
 */
@Serializable
data class Charge internal constructor(
    val id: String,
    val amount: Long = 0,
    val currency: String? = null,
    val status: String? = null,
    val paymentMethodDetails: PaymentMethodDetails? = null,
) : java.io.Serializable {
    /**
     * Card-present details of a charge.
     */
    @Serializable
    data class CardPresent internal constructor(
        val brand: String? = null,
        val last4: String? = null,
        val readMethod: String? = null,
        val networks: CardNetworks? = null,
        val wallet: Wallet? = null,
    ) : java.io.Serializable
}
