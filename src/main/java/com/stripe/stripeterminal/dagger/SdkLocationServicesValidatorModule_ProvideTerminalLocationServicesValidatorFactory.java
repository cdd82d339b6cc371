/*
 * Builds a LocationServicesValidator from a LocationManager and BuildValues through the held
 * SdkLocationServicesValidatorModule. create() stores the module and both providers. Each get()
 * resolves the two providers, location manager first, then calls the static method, which
 * null-checks what the module returns.
 */
package com.stripe.stripeterminal.dagger;

import android.location.LocationManager;

import com.stripe.core.device.BuildValues;
import com.stripe.stripeterminal.internal.common.introspection.LocationServicesValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SdkLocationServicesValidatorModule_ProvideTerminalLocationServicesValidatorFactory implements Factory<LocationServicesValidator> {
  private final SdkLocationServicesValidatorModule module;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<BuildValues> buildValuesProvider;

  private SdkLocationServicesValidatorModule_ProvideTerminalLocationServicesValidatorFactory(
      SdkLocationServicesValidatorModule module,
      Provider<LocationManager> locationManagerProvider, Provider<BuildValues> buildValuesProvider) {
    this.module = module;
    this.locationManagerProvider = locationManagerProvider;
    this.buildValuesProvider = buildValuesProvider;
  }

  @Override
  public LocationServicesValidator get() {
    // Both dependencies are fetched on every call, so no validator is cached here; any reuse has
    // to come from scoping around this factory.
    return provideTerminalLocationServicesValidator(module, locationManagerProvider.get(), buildValuesProvider.get());
  }

  public static SdkLocationServicesValidatorModule_ProvideTerminalLocationServicesValidatorFactory create(
      SdkLocationServicesValidatorModule module,
      Provider<LocationManager> locationManagerProvider, Provider<BuildValues> buildValuesProvider) {
    return new SdkLocationServicesValidatorModule_ProvideTerminalLocationServicesValidatorFactory(module, locationManagerProvider, buildValuesProvider);
  }

  public static LocationServicesValidator provideTerminalLocationServicesValidator(
      SdkLocationServicesValidatorModule module, LocationManager locationManager,
      BuildValues buildValues) {
    // A null from the module raises a NullPointerException through checkNotNullFromProvides
    // instead of being handed on to dependents.
    return Preconditions.checkNotNullFromProvides(module.provideTerminalLocationServicesValidator(locationManager, buildValues));
  }
}
