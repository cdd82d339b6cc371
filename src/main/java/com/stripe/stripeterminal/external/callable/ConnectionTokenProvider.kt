package com.stripe.stripeterminal.external.callable

/**
 * Supplied by the application: fetches a connection token from its backend whenever the SDK
 * needs one.
 */
public interface ConnectionTokenProvider {
    /**
     * Fetches a connection token and reports it through [callback].
     */
    public fun fetchConnectionToken(callback: ConnectionTokenCallback)
}
