package com.stripe.jvmcore.client.dagger

import com.stripe.crpcclient.CrpcClient
import com.stripe.crpcclient.api.KmpClientLoggerApi
import dagger.Lazy
import dagger.Module
import dagger.Provides

@Module
object ClientLoggerModule {
    /** The client is built on the first upload. */
    @Provides
    fun provideKmpClientLoggerApi(crpcClient: Lazy<CrpcClient>): KmpClientLoggerApi =
        KmpClientLoggerApi(crpcClient)
}
