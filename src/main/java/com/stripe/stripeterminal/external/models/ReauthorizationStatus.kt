/*
 * Gives a reauthorization's outcome, serialized as pending, succeeded or failed rather than the
 * constant names.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The status of a reauthorization.
 */
@Serializable
enum class ReauthorizationStatus {
    @SerialName("pending") PENDING,
    @SerialName("succeeded") SUCCEEDED,
    @SerialName("failed") FAILED,
}
