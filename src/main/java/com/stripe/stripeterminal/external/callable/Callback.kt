package com.stripe.stripeterminal.external.callable

/**
 * A callback for an operation that returns no value.
 */
public interface Callback : ErrorCallback {
    /**
     * Called when the operation succeeds.
     */
    public fun onSuccess()
}
