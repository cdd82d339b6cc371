/*
 * Wires the reader-info polling pieces. A singleton poller runs on the IO dispatcher with a clock
 * and a logger factory. A polling manager combines a reader info poller, the status manager, the
 * app scope, and the battery and RSSI operation factories with the operation executor. Those last
 * three reach the manager as Kotlin lazies over Dagger Lazy handles, so they are built only when
 * first used.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.IO
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.polling.DefaultReaderInfoPoller
import com.stripe.stripeterminal.internal.common.polling.ReaderInfoPoller
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExecutor
import com.stripe.stripeterminal.internal.common.terminalsession.polling.DefaultReaderPollingManager
import com.stripe.stripeterminal.internal.common.terminalsession.polling.ReaderBatteryInfoOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.polling.ReaderRssiInfoOperationFactory
import com.stripe.time.Clock
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
object ReaderPollingModule {

    @Provides
    @Singleton
    fun provideDefaultReaderInfoPoller(
        @IO dispatcher: CoroutineDispatcher,
        clock: Clock,
        loggerFactory: LoggerFactory
    ): DefaultReaderInfoPoller =
        DefaultReaderInfoPoller(
            dispatcher,
            clock,
            loggerFactory
        )

    /**
     * Unscoped: each injection builds a new manager with its own lazies.
     */
    @Provides
    fun provideDefaultReaderPollingManager(
        operationFactoryLazy: Lazy<ReaderBatteryInfoOperationFactory>,
        rssiOperationFactoryLazy: Lazy<ReaderRssiInfoOperationFactory>,
        terminalOperationExecutorLazy: Lazy<TerminalOperationExecutor>,
        readerInfoPoller: ReaderInfoPoller,
        statusManager: TerminalStatusManager,
        @AppScope scope: CoroutineScope
    ): DefaultReaderPollingManager =
        DefaultReaderPollingManager(
            lazy { operationFactoryLazy.get() },
            lazy { rssiOperationFactoryLazy.get() },
            lazy { terminalOperationExecutorLazy.get() },
            readerInfoPoller,
            statusManager,
            scope,
        )
}
