/*
 * Dagger factory for ExpiringValueFactory: get pulls a CoroutineScope and a Clock from the two
 * providers and passes them to newInstance, which calls the constructor. create only stores the
 * providers, so neither dependency is resolved until get runs.
 */
package com.stripe.cots.common;

import com.stripe.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ExpiringValueFactory_Factory implements Factory<ExpiringValueFactory> {
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<Clock> clockProvider;

  private ExpiringValueFactory_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<Clock> clockProvider) {
    this.appScopeProvider = appScopeProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ExpiringValueFactory get() {
    // Each call builds a new ExpiringValueFactory; whether the scope and clock are shared between
    // calls depends only on what the providers return.
    return newInstance(appScopeProvider.get(), clockProvider.get());
  }

  public static ExpiringValueFactory_Factory create(Provider<CoroutineScope> appScopeProvider,
      Provider<Clock> clockProvider) {
    return new ExpiringValueFactory_Factory(appScopeProvider, clockProvider);
  }

  public static ExpiringValueFactory newInstance(CoroutineScope appScope, Clock clock) {
    return new ExpiringValueFactory(appScope, clock);
  }
}
