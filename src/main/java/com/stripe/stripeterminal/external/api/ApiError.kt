package com.stripe.stripeterminal.external.api

import com.stripe.stripeterminal.external.json.ApiErrorSerializer
import com.stripe.stripeterminal.external.serialization.InnerError
import kotlinx.serialization.Serializable

/**
 * An error returned by the Stripe API.
 */
@Serializable(with = ApiErrorSerializer::class)
data class ApiError(val error: InnerError) : java.io.Serializable
