package com.stripe.stripeterminal.internal.common.proto

import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.RoutingPriority

/**
 * Turns the SDK's models into the messages the reader's payment collection takes.
 */
internal object ProtoConverter {
    /** The proto PaymentIntent holds no field in this SDK: the reader gets an empty message. */
    fun PaymentIntent.toProtoPaymentIntent(): com.stripe.proto.model.rest.PaymentIntent =
        com.stripe.proto.model.rest.PaymentIntent()

    /** The routing priority as the reader names it. */
    fun RoutingPriority.toProtoPriorities(): String = name.lowercase()
}
