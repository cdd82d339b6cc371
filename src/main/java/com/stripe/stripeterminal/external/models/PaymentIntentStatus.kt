/*
 * Names the stages of a PaymentIntent, serialized under each constant's own name since none sets a
 * SerialName.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * The status of a [PaymentIntent].
 */
@Serializable
enum class PaymentIntentStatus {
    REQUIRES_PAYMENT_METHOD,
    REQUIRES_CONFIRMATION,
    REQUIRES_ACTION,
    PROCESSING,
    REQUIRES_CAPTURE,
    CANCELED,
    SUCCEEDED,
}
