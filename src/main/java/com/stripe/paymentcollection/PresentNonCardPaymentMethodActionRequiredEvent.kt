package com.stripe.paymentcollection

import com.stripe.hardware.qr.NonCardPaymentMethodActionRequiredModel

/**
 * Contains model with customer action for non-card payments.
 *
 * @param model Model of the required non-card payment action.
 */
data class PresentNonCardPaymentMethodActionRequiredEvent(val model: NonCardPaymentMethodActionRequiredModel) :
    UserInteractionEvent()
