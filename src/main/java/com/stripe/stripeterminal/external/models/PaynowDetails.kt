package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * Details of a Paynow payment method.
 */
@Serializable
data class PaynowDetails internal constructor(
    val transactionId: String? = null,
) : java.io.Serializable
