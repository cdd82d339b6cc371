package com.stripe.jvmcore.restclient

import com.stripe.localeconfig.AcceptLanguageHeaderProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the Accept-Language header of every request to the current locale configuration.
 */
class AcceptLanguageInterceptor(
    private val provider: AcceptLanguageHeaderProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept-Language", provider.acceptLanguage).build())
}
