package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.ConnectionTokenException

/**
 * Hands a connection token, or the reason none could be had, back to the SDK.
 */
public interface ConnectionTokenCallback {
    /**
     * Called with the connection token's secret.
     */
    public fun onSuccess(token: String)

    /**
     * Called when no connection token could be fetched.
     */
    public fun onFailure(e: ConnectionTokenException)
}
