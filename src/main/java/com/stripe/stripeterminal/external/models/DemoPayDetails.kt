package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * Details of a DemoPay payment method.
 */
@Serializable
data class DemoPayDetails internal constructor(
    val transactionId: String? = null,
) : java.io.Serializable
