package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * Details of a Swish payment method.
 */
@Serializable
data class SwishDetails internal constructor(
    val transactionId: String? = null,
) : java.io.Serializable
