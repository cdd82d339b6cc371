package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.PaymentConfirmationModel

/**
 * Contains information that user interaction is required to confirm payment.
 *
 * @param model Model with information for payment confirmation.
 */
internal data class PresentPaymentConfirmationEvent(val model: PaymentConfirmationModel) : UserInteractionEvent()
