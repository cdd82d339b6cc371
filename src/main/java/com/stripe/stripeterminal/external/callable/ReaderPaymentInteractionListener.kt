package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.PaymentInteraction

/**
 * A listener for interactions required during payment processing
 */
public interface ReaderPaymentInteractionListener {

    /**
     * Notifies the listener that an interaction is required to continue payment processing.
     */
    public fun onInteractionRequired(interaction: PaymentInteraction)
}
