package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * What the customer must still do, outside the reader, for a PaymentIntent to go on.
 *
 * @property type the kind of action, as the Stripe API names it.
 */
@Serializable
data class NextAction(
    val type: String,
) : java.io.Serializable
