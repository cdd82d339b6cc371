package com.stripe.jvmcore.client.dagger

import com.stripe.jvmcore.environment.UserAgentProvider

/**
 * Creates the default [HttpClientConfigurator].
 */
fun defaultHttpClientConfigurator(userAgentProvider: UserAgentProvider): HttpClientConfigurator =
    DefaultHttpClientConfigurator(userAgentProvider)
