package com.stripe.cancelintent

/**
 * An operation working on a PaymentIntent, which [CancelIntentManager] keeps track of while it
 * is queued or running.
 */
interface CancelableIntentOperation
