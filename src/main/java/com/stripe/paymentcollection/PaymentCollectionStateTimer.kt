package com.stripe.paymentcollection

/**
 * Times the current payment collection state.
 */
interface PaymentCollectionStateTimer {
    /**
     * Starts timing [state], calling [onTimeout] when its time is up.
     *
     * @return true when the state has a timeout and the timer runs
     */
    fun start(state: PaymentCollectionState, data: PaymentCollectionData?, onTimeout: () -> Unit): Boolean

    /** Stops the running timer, if any. */
    fun cancel()
}
