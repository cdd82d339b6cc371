package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * A PaymentIntent tracks the process of collecting a payment from a customer.
 *
 * @property id the PaymentIntent's id.
 * @property amount the amount to collect, in the currency's smallest unit.
 * @property currency the three-letter ISO currency code, in lowercase.
 * @property status the PaymentIntent's status.
 * @property clientSecret the secret it was retrieved with.
 * @property paymentMethodId the PaymentMethod collected for it, if any.
 */
@Serializable
data class PaymentIntent internal constructor(
    val id: String? = null,
    val amount: Long = 0,
    val currency: String? = null,
    val status: PaymentIntentStatus? = null,
    val clientSecret: String? = null,
    val paymentMethodId: String? = null,
) : java.io.Serializable
