package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.TerminalException

/**
 * The failure half of every SDK callback.
 */
public interface ErrorCallback {
    /**
     * Called when the operation fails.
     *
     * @param[e] the [TerminalException] that describes the failure.
     */
    public fun onFailure(e: TerminalException)
}
