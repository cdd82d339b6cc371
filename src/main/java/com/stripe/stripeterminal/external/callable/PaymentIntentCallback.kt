package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.PaymentIntent

/**
 * A callback for operations that return a [PaymentIntent].
 */
public interface PaymentIntentCallback : ErrorCallback {
    /**
     * Called when the operation succeeds.
     *
     * @param[paymentIntent] the resulting [PaymentIntent].
     */
    public fun onSuccess(paymentIntent: PaymentIntent)
}
