package com.stripe.paymentcollection

import com.stripe.hardware.qr.NonCardPaymentMethodSelectionModel

/**
 * Contains model of the non-card payment method selection prompt.
 *
 * @property model Model of the non-card payment method selection prompt.
 */
data class PresentNonCardPaymentMethodsSelectionEvent(val model: NonCardPaymentMethodSelectionModel) :
    UserInteractionEvent()
