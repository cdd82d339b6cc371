/*
 * Supplies a CoroutineScope for log collection. It resolves a CoroutineDispatcher from its
 * provider and passes it to the module's provideLogCollectorScope, which builds the scope. The
 * module and provider are fixed at create time, and the dispatcher is fetched again on every get.
 */
package com.stripe.batchdispatcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class SqlDelightCoroutineScopeModule_ProvideLogCollectorScopeFactory implements Factory<CoroutineScope> {
  private final SqlDelightCoroutineScopeModule module;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private SqlDelightCoroutineScopeModule_ProvideLogCollectorScopeFactory(
      SqlDelightCoroutineScopeModule module, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideLogCollectorScope(module, ioDispatcherProvider.get());
  }

  public static SqlDelightCoroutineScopeModule_ProvideLogCollectorScopeFactory create(
      SqlDelightCoroutineScopeModule module, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SqlDelightCoroutineScopeModule_ProvideLogCollectorScopeFactory(module, ioDispatcherProvider);
  }

  public static CoroutineScope provideLogCollectorScope(SqlDelightCoroutineScopeModule module,
      CoroutineDispatcher ioDispatcher) {
    // A null scope from the module fails here with a NullPointerException instead of spreading
    // into the graph.
    return Preconditions.checkNotNullFromProvides(module.provideLogCollectorScope(ioDispatcher));
  }
}
