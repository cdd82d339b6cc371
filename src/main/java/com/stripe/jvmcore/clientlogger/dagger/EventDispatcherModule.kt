package com.stripe.jvmcore.clientlogger.dagger

import com.stripe.batchdispatcher.Dispatcher
import com.stripe.jvmcore.clientlogger.event.LegacyClientLoggerEventDispatcher
import com.stripe.jvmcore.dagger.ClientLogger
import com.stripe.jvmcore.dagger.IO
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.proto.api.gator.ProxyEventPb
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Module object with a single binding. api stays Lazy, so ClientLoggerApi is only built on the
 * first dispatch. isNetworkAvailable is a Provider, so connectivity is read again on every batch
 * rather than fixed at injection.
 */
@Module
object EventDispatcherModule {
    /**
     * Provides a Dispatcher of Event objects.
     *
     * A Dispatcher sends received Event objects to an endpoint by receiving batches of Events and
     * returning a Dispatcher.Result indicating how to proceed with the batch of logs.
     */
    @Provides
    @Singleton
    @ClientLogger
    fun providesClientLoggerEventDispatcher(
        api: Lazy<ClientLoggerApi>,
        @IO io: CoroutineDispatcher,
        isNetworkAvailable: Provider<Boolean>,
        logWriter: LogWriter,
        monitorLogSystem: MonitorLogSystem
    ): Dispatcher<ProxyEventPb> = LegacyClientLoggerEventDispatcher(
        io = io,
        api = api,
        logWriter = logWriter,
        isNetworkAvailable = isNetworkAvailable,
        monitorLogSystem = monitorLogSystem
    )
}
