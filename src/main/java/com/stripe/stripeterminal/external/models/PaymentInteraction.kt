package com.stripe.stripeterminal.external.models

/**
 * An interaction the customer must complete for the payment to go on.
 */
sealed interface PaymentInteraction
