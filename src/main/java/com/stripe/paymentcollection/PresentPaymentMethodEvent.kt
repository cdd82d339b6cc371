package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.CollectionModel

/**
 * Contains information on how to proceed to the payment method collection step for this transaction.
 *
 * @param model Model of the payment method collection step.
 */
data class PresentPaymentMethodEvent(val model: CollectionModel) : UserInteractionEvent()
