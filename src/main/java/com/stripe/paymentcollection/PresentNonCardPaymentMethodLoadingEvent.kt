package com.stripe.paymentcollection

import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * Contains data about non-card payment method that is about to be loaded.
 */
data class PresentNonCardPaymentMethodLoadingEvent(val paymentMethodType: PaymentMethodType) : UserInteractionEvent()
