package com.stripe.stripeterminal.external.models

/**
 * Reported by a connection token provider that could not fetch a token.
 */
class ConnectionTokenException @JvmOverloads constructor(
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause)
