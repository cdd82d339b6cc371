/*
 * Prepares an OkHttp builder for subclasses to finish, with 30-second connect, read and call
 * timeouts, the given interceptors and an optional event listener factory.
 */
package com.stripe.jvmcore.client

import java.util.Optional
import java.util.concurrent.TimeUnit

import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

abstract class AbstractOkHttpClientProvider(
    private val interceptors: Set<Interceptor>,
    private val eventListenerFactory: Optional<EventListener.Factory>
) : OkHttpClientProvider {
    fun clientBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)

        // Interceptors are added in the set's iteration order, and OkHttp runs them in that order.
        for (next in interceptors) {
            builder.addInterceptor(next)
        }

        eventListenerFactory.ifPresent(builder::eventListenerFactory)
        return builder
    }
}
