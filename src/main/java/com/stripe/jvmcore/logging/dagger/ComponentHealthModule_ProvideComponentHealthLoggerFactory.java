/*
 * Builds a ComponentHealthLogger for the dependency graph from six dependencies and a held
 * ComponentHealthModule instance. create stores the module and the six providers. get pulls one
 * value from each provider in declared order and hands them to the static
 * provideComponentHealthLogger, which calls the module's own method and rejects a null result.
 * Nothing is cached here, so every get call asks each provider again and invokes the module method
 * anew.
 */
package com.stripe.jvmcore.logging.dagger;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.loggingmodels.ComponentHealthLogger;
import com.stripe.proto.api.gator.ProxyEventPb;
import com.stripe.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ComponentHealthModule_ProvideComponentHealthLoggerFactory implements Factory<ComponentHealthLogger> {
  /**
   * Unlike the modules reached through a static INSTANCE, this module is an object passed in at
   * creation and reused for every get call.
   */
  private final ComponentHealthModule module;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<Clock> clockProvider;

  /**
   * The two batch dispatchers are kept apart by their ProxyEventPb type argument. This one uses
   * the type imported from the gator api package, and the next uses the type named in full from
   * the clientlogger package, so both can reach the module side by side.
   */
  private final Provider<BatchDispatcher<ProxyEventPb>> tapeBatchDispatcherProvider;

  private final Provider<BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> sqlDelightBatchDispatcherProvider;

  private final Provider<SqliteFeatureFlagRepository> sqliteFeatureFlagRepositoryProvider;

  private ComponentHealthModule_ProvideComponentHealthLoggerFactory(ComponentHealthModule module,
      Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<Clock> clockProvider,
      Provider<BatchDispatcher<ProxyEventPb>> tapeBatchDispatcherProvider,
      Provider<BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> sqlDelightBatchDispatcherProvider,
      Provider<SqliteFeatureFlagRepository> sqliteFeatureFlagRepositoryProvider) {
    this.module = module;
    this.appScopeProvider = appScopeProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.clockProvider = clockProvider;
    this.tapeBatchDispatcherProvider = tapeBatchDispatcherProvider;
    this.sqlDelightBatchDispatcherProvider = sqlDelightBatchDispatcherProvider;
    this.sqliteFeatureFlagRepositoryProvider = sqliteFeatureFlagRepositoryProvider;
  }

  @Override
  public ComponentHealthLogger get() {
    // Each provider's get runs once per call, left to right, so any side effects of those
    // providers happen in this order before the module method runs.
    return provideComponentHealthLogger(module, appScopeProvider.get(), coroutineDispatcherProvider.get(), clockProvider.get(), tapeBatchDispatcherProvider.get(), sqlDelightBatchDispatcherProvider.get(), sqliteFeatureFlagRepositoryProvider.get());
  }

  public static ComponentHealthModule_ProvideComponentHealthLoggerFactory create(
      ComponentHealthModule module, Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<Clock> clockProvider,
      Provider<BatchDispatcher<ProxyEventPb>> tapeBatchDispatcherProvider,
      Provider<BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> sqlDelightBatchDispatcherProvider,
      Provider<SqliteFeatureFlagRepository> sqliteFeatureFlagRepositoryProvider) {
    return new ComponentHealthModule_ProvideComponentHealthLoggerFactory(module, appScopeProvider, coroutineDispatcherProvider, clockProvider, tapeBatchDispatcherProvider, sqlDelightBatchDispatcherProvider, sqliteFeatureFlagRepositoryProvider);
  }

  public static ComponentHealthLogger provideComponentHealthLogger(ComponentHealthModule instance,
      CoroutineScope appScope, CoroutineDispatcher coroutineDispatcher, Clock clock,
      BatchDispatcher<ProxyEventPb> tapeBatchDispatcher,
      BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb> sqlDelightBatchDispatcher,
      SqliteFeatureFlagRepository sqliteFeatureFlagRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null logger.
    return Preconditions.checkNotNullFromProvides(instance.provideComponentHealthLogger(appScope, coroutineDispatcher, clock, tapeBatchDispatcher, sqlDelightBatchDispatcher, sqliteFeatureFlagRepository));
  }
}
