/*
 * Binds the SDK's connection-token repository into the Dagger graph. It passes the token provider,
 * a clock function, an executor, a logger factory and a fetch timeout straight to the repository's
 * constructor.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.internal.common.tokenrepositories.DefaultConnectionTokenRepository
import dagger.Module
import dagger.Provides
import java.util.concurrent.ExecutorService
import javax.inject.Singleton

@Module
object ConnectionTokenModule {

    /**
     * Singleton, so every consumer shares one repository and whatever token state it keeps.
     */
    @Singleton
    @Provides
    fun provideDefaultConnectionTokenRepository(
        tokenProvider: ConnectionTokenProvider,
        epochProvider: () -> Long,
        executor: ExecutorService,
        loggerFactory: LoggerFactory,
        connectionTokenFetchTimeoutMs: Long,
    ): DefaultConnectionTokenRepository =
        DefaultConnectionTokenRepository(
            tokenProvider,
            epochProvider,
            executor,
            loggerFactory,
            connectionTokenFetchTimeoutMs,
        )
}
