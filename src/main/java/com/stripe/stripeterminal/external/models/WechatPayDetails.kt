package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * Details of a WechatPay payment method.
 */
@Serializable
data class WechatPayDetails internal constructor(
    val transactionId: String? = null,
) : java.io.Serializable
