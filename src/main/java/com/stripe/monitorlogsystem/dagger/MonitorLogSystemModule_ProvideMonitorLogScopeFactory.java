/*
 * Creates a CoroutineScope by passing the CoroutineDispatcher from ioDispatcherProvider to the
 * module's provideMonitorLogScope, and rejects a null scope with a NullPointerException.
 */
package com.stripe.monitorlogsystem.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class MonitorLogSystemModule_ProvideMonitorLogScopeFactory implements Factory<CoroutineScope> {
  private final MonitorLogSystemModule module;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private MonitorLogSystemModule_ProvideMonitorLogScopeFactory(MonitorLogSystemModule module,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // Nothing here caches the scope: every get() calls the module again with a freshly resolved
    // dispatcher.
    return provideMonitorLogScope(module, ioDispatcherProvider.get());
  }

  public static MonitorLogSystemModule_ProvideMonitorLogScopeFactory create(
      MonitorLogSystemModule module, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MonitorLogSystemModule_ProvideMonitorLogScopeFactory(module, ioDispatcherProvider);
  }

  public static CoroutineScope provideMonitorLogScope(MonitorLogSystemModule instance,
      CoroutineDispatcher ioDispatcher) {
    // The dispatcher argument comes straight from the caller, so this static path can build a
    // scope without going through the provider.
    return Preconditions.checkNotNullFromProvides(instance.provideMonitorLogScope(ioDispatcher));
  }
}
