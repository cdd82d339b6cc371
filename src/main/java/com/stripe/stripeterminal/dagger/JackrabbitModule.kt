package com.stripe.stripeterminal.dagger

import com.stripe.jvmcore.client.OkHttpClientProvider
import dagger.Lazy
import dagger.Module
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The HTTP client the SDK's CRPC calls to Stripe ("jackrabbit") go through.
 */
@Module
class JackrabbitModule {
    companion object {
        /**
         * The shared client with the CRPC name resolution [dns] and [interceptor] added.
         */
        @JvmStatic
        fun a(okHttpClientProvider: OkHttpClientProvider, dns: Dns, interceptor: Interceptor): OkHttpClient =
            okHttpClientProvider.get()
                .newBuilder()
                .dns(dns)
                .addInterceptor(interceptor)
                .build()

        /** Resolves a lazily injected dependency. */
        @JvmStatic
        fun b(lazy: Lazy<*>): Any? = lazy.get()
    }
}
