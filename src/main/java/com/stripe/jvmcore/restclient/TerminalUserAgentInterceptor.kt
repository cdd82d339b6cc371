/*
 * Rebuilds each request with its User-Agent header replaced by the provider's value, read afresh
 * for every request, and passes the rebuilt request down the chain.
 */
package com.stripe.jvmcore.restclient

import com.stripe.jvmcore.environment.TerminalUserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the terminal's User-Agent header on every request.
 */
class TerminalUserAgentInterceptor(
    private val provider: TerminalUserAgentProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", provider.get()).build())
}
