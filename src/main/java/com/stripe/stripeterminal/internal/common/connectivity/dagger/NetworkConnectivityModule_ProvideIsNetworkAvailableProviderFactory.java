/*
 * Supplies an IsNetworkAvailableProvider from a NetworkConnectivityModule instance that the
 * factory holds. This differs from the factories that call a shared INSTANCE. A null result from
 * the module raises NullPointerException.
 */
package com.stripe.stripeterminal.internal.common.connectivity.dagger;

import com.stripe.network.IsNetworkAvailableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkConnectivityModule_ProvideIsNetworkAvailableProviderFactory implements Factory<IsNetworkAvailableProvider> {
  private final NetworkConnectivityModule module;

  private final Provider<Boolean> isNetworkAvailableProvider;

  @Override
  public IsNetworkAvailableProvider get() {
    // Passes the Boolean provider itself, not its current value. The module can then read network
    // availability again later instead of having it fixed when the graph is built.
    return provideIsNetworkAvailableProvider(module, isNetworkAvailableProvider);
  }

  private NetworkConnectivityModule_ProvideIsNetworkAvailableProviderFactory(
      NetworkConnectivityModule module, Provider<Boolean> isNetworkAvailableProvider) {
    this.module = module;
    this.isNetworkAvailableProvider = isNetworkAvailableProvider;
  }

  public static NetworkConnectivityModule_ProvideIsNetworkAvailableProviderFactory create(
      NetworkConnectivityModule module, Provider<Boolean> isNetworkAvailableProvider) {
    return new NetworkConnectivityModule_ProvideIsNetworkAvailableProviderFactory(module, isNetworkAvailableProvider);
  }

  public static IsNetworkAvailableProvider provideIsNetworkAvailableProvider(
      NetworkConnectivityModule instance,
      javax.inject.Provider<Boolean> isNetworkAvailableProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsNetworkAvailableProvider(isNetworkAvailableProvider));
  }
}
