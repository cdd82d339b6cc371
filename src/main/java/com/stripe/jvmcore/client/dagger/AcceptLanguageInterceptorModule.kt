/*
 * Contributes an Accept-Language interceptor, built from the header provider, to Dagger's set of
 * OkHttp interceptors.
 */
package com.stripe.jvmcore.client.dagger

import com.stripe.jvmcore.restclient.AcceptLanguageInterceptor
import com.stripe.localeconfig.AcceptLanguageHeaderProvider
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import okhttp3.Interceptor

@Module
object AcceptLanguageInterceptorModule {
    /**
     * IntoSet adds this to a multibound interceptor set instead of a single binding.
     */
    @Provides
    @IntoSet
    fun provideAcceptLanguageInterceptor(
        provider: AcceptLanguageHeaderProvider
    ): Interceptor = AcceptLanguageInterceptor(provider)
}
