/*
 * Supplies the logging pieces: a log level provider built from the LogLevel given to the graph,
 * and a default SDK logger factory provider.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.loggingmodels.LogLevelProvider
import com.stripe.loggingmodels.StaticLogLevelProvider
import com.stripe.stripeterminal.internal.common.dagger.DefaultSdkLoggerFactoryProvider
import com.stripe.stripeterminal.internal.common.dagger.SdkLoggerFactoryProvider
import com.stripe.stripeterminal.log.LogLevel
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object DefaultLoggingModule {
    @Provides
    @Singleton
    fun provideLogLevelProvider(logLevel: LogLevel): LogLevelProvider =
        StaticLogLevelProvider(logLevel)

    /**
     * Takes no inputs, so this singleton does not depend on the log level binding above.
     */
    @Provides
    @Singleton
    fun providesTerminalSdkLoggerFactoryProvider(): SdkLoggerFactoryProvider =
        DefaultSdkLoggerFactoryProvider()
}
