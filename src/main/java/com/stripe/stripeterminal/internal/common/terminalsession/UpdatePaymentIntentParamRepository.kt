package com.stripe.stripeterminal.internal.common.terminalsession

/**
 * Remembers whether the PaymentIntent being collected was collected with updatePaymentIntent, so
 * its confirmation may add a surcharge.
 */
internal class UpdatePaymentIntentParamRepository {
    private var paymentIntentId: String? = null
    private var updatePaymentIntent = false

    fun isUpdatePaymentIntentParamSet(): Boolean = synchronized(this) { updatePaymentIntent }

    /** Forgets the flag when [paymentIntentId] is another intent than the one it was set for. */
    fun resetIfNewPaymentIntent(paymentIntentId: String) = synchronized(this) {
        if (paymentIntentId != this.paymentIntentId) updatePaymentIntent = false
    }

    /** Sets the flag for [paymentIntentId], unless it is already set for that intent. */
    fun setIfNewPaymentIntent(paymentIntentId: String, updatePaymentIntent: Boolean) = synchronized(this) {
        if (paymentIntentId != this.paymentIntentId || !this.updatePaymentIntent) {
            this.paymentIntentId = paymentIntentId
            this.updatePaymentIntent = updatePaymentIntent
        }
    }

    fun forceReset() = synchronized(this) {
        paymentIntentId = null
        updatePaymentIntent = false
    }
}
