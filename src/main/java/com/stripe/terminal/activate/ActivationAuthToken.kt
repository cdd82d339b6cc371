/*
 * Wraps a string token as one of two kinds, LocalSessionToken or ConnectionToken, in a sealed
 * hierarchy, so a when over it must handle both.
 */
package com.stripe.terminal.activate

sealed class ActivationAuthToken {
    data class LocalSessionToken(
        val value: String
    ) : ActivationAuthToken()

    companion object

    data class ConnectionToken(
        val value: String
    ) : ActivationAuthToken()

}
