/*
 * Builds a Dispatcher of ProxyEventPb for Dagger. It holds providers for the client logger API, a
 * coroutine dispatcher, a network availability check and a monitor log system, then hands their
 * values to the module's provideProxyEventPbDispatcher. create stores the providers. Each get
 * resolves them and calls the static provide method, which delegates to the module and rejects a
 * null result.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.network.IsNetworkAvailableProvider;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory implements Factory<Dispatcher<ProxyEventPb>> {
  private final ClientLoggerDispatchersModule module;

  /**
   * Only this dependency is passed on as a Lazy, so building the dispatcher does not create the
   * API instance.
   */
  private final Provider<KmpClientLoggerApi> apiProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<IsNetworkAvailableProvider> isNetworkAvailableProvider;

  private final Provider<MonitorLogSystem> monitorLogSystemProvider;

  /**
   * Private, so instances come only through create.
   */
  private ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory(
      ClientLoggerDispatchersModule module, Provider<KmpClientLoggerApi> apiProvider,
      Provider<CoroutineDispatcher> ioProvider,
      Provider<IsNetworkAvailableProvider> isNetworkAvailableProvider,
      Provider<MonitorLogSystem> monitorLogSystemProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.ioProvider = ioProvider;
    this.isNetworkAvailableProvider = isNetworkAvailableProvider;
    this.monitorLogSystemProvider = monitorLogSystemProvider;
  }

  @Override
  public Dispatcher<ProxyEventPb> get() {
    // The other three providers are resolved eagerly on every get. apiProvider is instead wrapped
    // in a new DoubleCheck Lazy, which calls it at most once, on first use. This factory keeps
    // nothing between calls, so each get reaches the module again.
    return provideProxyEventPbDispatcher(module, DoubleCheck.lazy(apiProvider), ioProvider.get(), isNetworkAvailableProvider.get(), monitorLogSystemProvider.get());
  }

  public static ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory create(
      ClientLoggerDispatchersModule module, Provider<KmpClientLoggerApi> apiProvider,
      Provider<CoroutineDispatcher> ioProvider,
      Provider<IsNetworkAvailableProvider> isNetworkAvailableProvider,
      Provider<MonitorLogSystem> monitorLogSystemProvider) {
    return new ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory(module, apiProvider, ioProvider, isNetworkAvailableProvider, monitorLogSystemProvider);
  }

  public static Dispatcher<ProxyEventPb> provideProxyEventPbDispatcher(
      ClientLoggerDispatchersModule module, Lazy<KmpClientLoggerApi> api,
      CoroutineDispatcher io, IsNetworkAvailableProvider isNetworkAvailableProvider,
      MonitorLogSystem monitorLogSystem) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null dispatcher.
    return Preconditions.checkNotNullFromProvides(module.provideProxyEventPbDispatcher(api, io, isNetworkAvailableProvider, monitorLogSystem));
  }
}
