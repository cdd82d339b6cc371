/*
 * Carries a PaymentMethodType as an event raised by user interaction.
 */
package com.stripe.paymentcollection

import com.stripe.stripeterminal.external.models.PaymentMethodType

internal data class SelectNonCardPaymentMethodEvent(val paymentMethodType: PaymentMethodType) : UserInteractionEvent()
