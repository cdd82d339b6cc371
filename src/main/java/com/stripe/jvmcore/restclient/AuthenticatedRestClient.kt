package com.stripe.jvmcore.restclient

import com.stripe.jvmcore.environment.LegacyStripeVersionHeaderProvider
import com.stripe.jvmcore.environment.UserAgentProvider
import com.stripe.restclient.CoreTransactionRepository
import dagger.Lazy

/**
 * The REST client that sends the SDK's authenticated requests: API requests through
 * [baseRestClient], file uploads through [baseFilesRestClient], each built on first use, with the
 * user agent, API version and the transaction's integration type. No request of it is named yet.
 */
class AuthenticatedRestClient(
    private val baseRestClient: Lazy<RestClient>,
    private val baseFilesRestClient: Lazy<RestClient>,
    private val userAgentProvider: UserAgentProvider,
    private val legacyStripeVersionHeaderProvider: LegacyStripeVersionHeaderProvider,
    private val transactionRepository: CoreTransactionRepository,
)
