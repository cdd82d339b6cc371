/*
 * Contributes a Terminal user-agent interceptor, built from the injected user-agent provider, to
 * Dagger's multibound set of OkHttp interceptors.
 */
package com.stripe.jvmcore.client.dagger

import com.stripe.jvmcore.environment.TerminalUserAgentProvider
import com.stripe.jvmcore.restclient.TerminalUserAgentInterceptor
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import okhttp3.Interceptor

@Module
object TerminalUserAgentInterceptorModule {
    /**
     * IntoSet lets this sit alongside other interceptor contributions.
     */
    @Provides
    @IntoSet
    fun provideTerminalUserAgentInterceptor(
        provider: TerminalUserAgentProvider
    ): Interceptor {
        return TerminalUserAgentInterceptor(provider)
    }
}
