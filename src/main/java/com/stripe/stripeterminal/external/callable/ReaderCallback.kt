package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.Reader

/**
 * A callback for operations that return a [Reader].
 */
public interface ReaderCallback : ErrorCallback {
    /**
     * Called when the operation succeeds.
     *
     * @param[reader] the resulting [Reader].
     */
    public fun onSuccess(reader: Reader)
}
