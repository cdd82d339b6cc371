package com.stripe.terminal.api

/**
 * The answer to a reader activation: the session tokens and account the reader now works with.
 */
class ActivateReaderResponse(
    val sdkRpcSessionToken: String? = null,
    val accountId: String? = null,
    val localSessionToken: String? = null,
)
