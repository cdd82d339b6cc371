/*
 * Serves a single OkHttp client from the base builder with no extra settings; the client is built
 * on the first get() and reused after that.
 */
package com.stripe.jvmcore.client

import java.util.Optional

import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class AwsOkHttpClientProvider(
    interceptors: Set<Interceptor>,
    eventListenerFactory: Optional<EventListener.Factory>
) : AbstractOkHttpClientProvider(interceptors, eventListenerFactory) {
    private val client by lazy { clientBuilder().build() }

    override fun get(): OkHttpClient = client
}
