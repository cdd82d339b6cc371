package com.stripe.jvmcore.client.dagger

import com.stripe.jvmcore.environment.UserAgentProvider

/**
 * Sets up the HTTP clients the SDK builds.
 */
interface HttpClientConfigurator

/**
 * The default set-up: requests carry the user agent [userAgentProvider] gives.
 */
class DefaultHttpClientConfigurator(
    val userAgentProvider: UserAgentProvider,
) : HttpClientConfigurator
