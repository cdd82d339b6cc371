/*
 * Dagger module that binds the plain CRPC request context to the logging context, as shaped by its
 * factory.
 */
package com.stripe.stripeterminal.internal.common.dagger

import com.stripe.crpcclient.CrpcRequestContextProvider
import com.stripe.stripeterminal.internal.common.crpc.LoggingCrpcRequestContextProviderFactory
import com.stripe.stripeterminal.internal.common.crpc.LoggingRequestContextProvider
import dagger.Module
import dagger.Provides

@Module
interface CrpcContextProviderModule {
    /**
     * An interface module keeps its provider methods in the companion object, which Dagger uses as
     * static provisions.
     */
    companion object {
        /**
         * The log uploads' CRPC context is the logging context, as the factory shapes it.
         */
        @Provides
        fun provideLoggingCrpcRequestContextProvider(
            factory: LoggingCrpcRequestContextProviderFactory,
            loggingRequestContextProvider: LoggingRequestContextProvider,
        ): CrpcRequestContextProvider = factory.create(loggingRequestContextProvider)
    }
}
