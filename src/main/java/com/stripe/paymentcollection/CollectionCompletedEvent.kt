package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.CollectionCompletedModel

/**
 * Tells how the payment collection ended, once it has.
 */
data class CollectionCompletedEvent(val model: CollectionCompletedModel) : UserInteractionEvent()
