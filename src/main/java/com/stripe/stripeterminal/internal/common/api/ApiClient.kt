package com.stripe.stripeterminal.internal.common.api

import com.stripe.stripeterminal.external.models.PaymentIntent

/**
 * The calls the SDK makes to Stripe's API for the application.
 */
interface ApiClient {
    /** The PaymentIntent [clientSecret] belongs to, as Stripe holds it now. */
    fun retrievePaymentIntent(clientSecret: String): PaymentIntent
}
