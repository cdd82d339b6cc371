package com.stripe.stripeterminal.external.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of an API error: its type, code and message.
 */
@Serializable
data class InnerError(
    val type: String? = null,
    val code: String? = null,
    @SerialName("decline_code")
    val declineCode: String? = null,
    val message: String? = null,
) : java.io.Serializable
