package com.stripe.stripeterminal.internal.models

import com.stripe.proto.model.sdk.PaymentMethod

/**
 * What a reader collected for a PaymentIntent: the payment method, why a card was swiped
 * instead of tapped or inserted, and the fleet prompts answered.
 */
class PaymentMethodData internal constructor(
    val paymentMethod: PaymentMethod? = null,
    internal val swipeReason: SwipeReason? = null,
    internal val collectedFleetPromptData: CollectedFleetPromptData? = null,
) : java.io.Serializable
