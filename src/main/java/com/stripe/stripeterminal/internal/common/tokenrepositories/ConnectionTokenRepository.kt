package com.stripe.stripeterminal.internal.common.tokenrepositories

/**
 * The connection tokens the SDK authenticates with, fetched from the application's
 * ConnectionTokenProvider.
 */
interface ConnectionTokenRepository {
    /**
     * Fetches a new connection token. A failure throws a TerminalException with
     * CONNECTION_TOKEN_PROVIDER_ERROR.
     */
    suspend fun getTokenAndRefresh(): String
}
