package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * The parts a PaymentIntent's amount is made of.
 *
 * @property tip the tip included in the amount.
 */
@Serializable
data class AmountDetails(
    val tip: Tip? = null,
) : java.io.Serializable

/**
 * A tip, in the currency's smallest unit.
 */
@Serializable
data class Tip(
    val amount: Long? = null,
) : java.io.Serializable
