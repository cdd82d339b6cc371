package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * Details of a Klarna payment method.
 */
@Serializable
data class KlarnaDetails internal constructor(
    val transactionId: String? = null,
) : java.io.Serializable
