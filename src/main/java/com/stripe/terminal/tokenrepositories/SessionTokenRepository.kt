package com.stripe.terminal.tokenrepositories

/**
 * Holds the session token of the connected reader's session and tells the listener when it
 * changes.
 */
class SessionTokenRepository {
    var sessionTokenListener: SessionTokenListener? = null

    @Volatile
    private var stripeSessionToken: String? = null

    fun getStripeSessionToken(): String? = stripeSessionToken

    fun setStripeSessionToken(sessionToken: String?) {
        stripeSessionToken = sessionToken
        sessionTokenListener?.onSessionTokenChanged(sessionToken)
    }
}

fun interface SessionTokenListener {
    fun onSessionTokenChanged(sessionToken: String?)
}
