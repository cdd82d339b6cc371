package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * Contains information about a PayPay payment.
 */
@Serializable
data class PaypayDetails(
    /**
     * The PayPay reader number, if any.
     */
    val reader: String? = null,
    /**
     * The PayPay terminal location that processed the payment, if any.
     */
    val location: String? = null
) : java.io.Serializable
