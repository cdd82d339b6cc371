package com.stripe.jvmcore.client

import kotlin.reflect.KProperty
import okhttp3.OkHttpClient

/**
 * Provides an [OkHttpClient] instance; can also be used as a property delegate.
 */
interface OkHttpClientProvider {
    fun get(): OkHttpClient

    /**
     * Allows `val client by provider`; every read calls get() again.
     */
    operator fun <T> getValue(thisRef: T, property: KProperty<*>): OkHttpClient {
        return get()
    }
}
