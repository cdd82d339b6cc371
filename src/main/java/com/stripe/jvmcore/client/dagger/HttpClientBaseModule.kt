package com.stripe.jvmcore.client.dagger

import com.stripe.jvmcore.client.AwsOkHttpClientProvider
import dagger.Module
import dagger.Provides
import java.util.Optional
import javax.inject.Singleton
import okhttp3.EventListener
import okhttp3.Interceptor

@Module
class HttpClientBaseModule {
    /**
     * The client for the update servers, with every interceptor of the Set<Interceptor> binding.
     */
    @Provides
    @Singleton
    fun provideAwsOkHttpClientProvider(
        interceptors: Set<@JvmSuppressWildcards Interceptor>,
        eventListenerFactory: Optional<EventListener.Factory>,
    ): AwsOkHttpClientProvider = AwsOkHttpClientProvider(interceptors, eventListenerFactory)
}
