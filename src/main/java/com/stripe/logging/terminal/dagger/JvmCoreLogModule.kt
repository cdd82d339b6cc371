/*
 * Wires logging for Dagger. The default factory is built from the log writer and the terminal's
 * logger, then handed to whatever LoggerFactoryProvider is bound, and that provider's choice
 * becomes the LoggerFactory every consumer gets. Exception listeners bound into a set are wrapped
 * in one registry.
 */
package com.stripe.logging.terminal.dagger

import com.stripe.logging.terminal.log.DefaultLoggerFactory
import com.stripe.logging.terminal.log.LoggerExceptionListenerRegistryImpl
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.LoggerFactoryProvider
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.LoggerExceptionListener
import com.stripe.logwriter.LogWriter
import dagger.Module
import dagger.Provides

@Module
object JvmCoreLogModule {
    @Provides
    @JvmName("provideDefaultLoggerFactory\$kmpcore_logging_terminal_wiring")
    internal fun provideDefaultLoggerFactory(
        logWriter: LogWriter,
        terminalLogger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    ): DefaultLoggerFactory = DefaultLoggerFactory(logWriter, terminalLogger)

    /** The provider picks the factory in use; the default one is what it is given. */
    @Provides
    @JvmName("provideLoggerFactory\$kmpcore_logging_terminal_wiring")
    internal fun provideLoggerFactory(
        defaultLoggerFactory: DefaultLoggerFactory,
        loggerFactory: LoggerFactoryProvider,
    ): LoggerFactory = loggerFactory.get(defaultLoggerFactory)
}

@Module
object LoggerExceptionListenerModule {
    @Provides
    @JvmName("provideLoggerExceptionListenerRegistryImpl\$kmpcore_logging_terminal_wiring")
    internal fun provideLoggerExceptionListenerRegistryImpl(
        listeners: Set<@JvmSuppressWildcards LoggerExceptionListener>,
    ): LoggerExceptionListenerRegistryImpl = LoggerExceptionListenerRegistryImpl(listeners)
}

/**
 * Its function takes and returns a LoggerFactory, the same shape as LoggerFactoryProvider.get, and
 * returns its argument unchanged.
 */
@Module
object DefaultLoggerFactoryProviderModule {
    /** The default provider keeps the default factory. */
    @JvmStatic
    fun a(factory: LoggerFactory): LoggerFactory = factory
}
