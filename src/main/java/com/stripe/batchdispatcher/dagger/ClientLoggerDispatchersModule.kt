/*
 * Builds the singleton dispatchers that send ProxyEventPb and ProxySpanPb batches through the
 * client logger API. Each provider passes in the IO coroutine dispatcher, the network availability
 * provider and the monitor log system, and wraps the Dagger Lazy in a Kotlin lazy, so the
 * dispatcher pulls the API out of the graph itself.
 */
package com.stripe.batchdispatcher.dagger

import com.stripe.batchdispatcher.Dispatcher
import com.stripe.batchdispatcher.dispatchers.ClientLoggerProxyEventPbDispatcher
import com.stripe.batchdispatcher.dispatchers.ClientLoggerProxySpanPbDispatcher
import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.jvmcore.dagger.IO
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
class ClientLoggerDispatchersModule {
  /**
   * SYNCHRONIZED mode runs the initializer at most once, even when several coroutines touch the
   * API at the same time.
   */
  @Provides
  @Singleton
  fun provideProxyEventPbDispatcher(
    api: Lazy<KmpClientLoggerApi>,
    @IO io: CoroutineDispatcher,
    isNetworkAvailableProvider: IsNetworkAvailableProvider,
    monitorLogSystem: MonitorLogSystem,
  ): Dispatcher<ProxyEventPb> = ClientLoggerProxyEventPbDispatcher(
    io,
    // The API is only resolved on first use
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { api.get() },
    isNetworkAvailableProvider,
    monitorLogSystem,
  )

  /**
   * This provider is identical to the event provider apart from the span payload type and
   * dispatcher class.
   */
  @Provides
  @Singleton
  fun provideProxySpanPbDispatcher(
    api: Lazy<KmpClientLoggerApi>,
    @IO io: CoroutineDispatcher,
    isNetworkAvailableProvider: IsNetworkAvailableProvider,
    monitorLogSystem: MonitorLogSystem,
  ): Dispatcher<ProxySpanPb> = ClientLoggerProxySpanPbDispatcher(
    io,
    // The API is only resolved on first use
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { api.get() },
    isNetworkAvailableProvider,
    monitorLogSystem,
  )
}
