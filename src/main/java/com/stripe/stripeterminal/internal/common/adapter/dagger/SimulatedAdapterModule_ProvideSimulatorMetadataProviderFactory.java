/*
 * Supplies a SimulatorMetadataProvider built from the ApplicationInformationProvider. get()
 * resolves that single dependency, passes it to the shared SimulatedAdapterModule.INSTANCE, and
 * throws NullPointerException rather than return a null result.
 */
package com.stripe.stripeterminal.internal.common.adapter.dagger;

import com.stripe.stripeterminal.internal.common.adapter.SimulatorMetadataProvider;
import com.stripe.terminal.appinfo.ApplicationInformationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SimulatedAdapterModule_ProvideSimulatorMetadataProviderFactory implements Factory<SimulatorMetadataProvider> {
  private final Provider<ApplicationInformationProvider> applicationInformationProvider;

  @Override
  public SimulatorMetadataProvider get() {
    // Resolves the dependency again on every call; this factory caches neither the dependency nor
    // the result.
    return provideSimulatorMetadataProvider(applicationInformationProvider.get());
  }

  /**
   * Private, so create is the only entry point, and it resolves nothing until get().
   */
  private SimulatedAdapterModule_ProvideSimulatorMetadataProviderFactory(
      Provider<ApplicationInformationProvider> applicationInformationProvider) {
    this.applicationInformationProvider = applicationInformationProvider;
  }

  public static SimulatedAdapterModule_ProvideSimulatorMetadataProviderFactory create(
      Provider<ApplicationInformationProvider> applicationInformationProvider) {
    return new SimulatedAdapterModule_ProvideSimulatorMetadataProviderFactory(applicationInformationProvider);
  }

  public static SimulatorMetadataProvider provideSimulatorMetadataProvider(
      ApplicationInformationProvider applicationInformationProvider) {
    // A null from the module becomes a NullPointerException here, the same as in the adapter
    // factory in this package.
    return Preconditions.checkNotNullFromProvides(SimulatedAdapterModule.INSTANCE.provideSimulatorMetadataProvider(applicationInformationProvider));
  }
}
