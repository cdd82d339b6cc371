/*
 * Produces a LocationManager from a Context by delegating to a held
 * SdkLocationServicesValidatorModule instance. get() resolves the context and forwards it, with
 * the module, to the static provideLocationManager.
 */
package com.stripe.stripeterminal.dagger;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SdkLocationServicesValidatorModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  /**
   * An instance is held rather than a singleton because provideLocationManager is called on the
   * module object.
   */
  private final SdkLocationServicesValidatorModule module;

  private final Provider<Context> contextProvider;

  private SdkLocationServicesValidatorModule_ProvideLocationManagerFactory(
      SdkLocationServicesValidatorModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return provideLocationManager(module, contextProvider.get());
  }

  public static SdkLocationServicesValidatorModule_ProvideLocationManagerFactory create(
      SdkLocationServicesValidatorModule module, Provider<Context> contextProvider) {
    return new SdkLocationServicesValidatorModule_ProvideLocationManagerFactory(module, contextProvider);
  }

  public static LocationManager provideLocationManager(SdkLocationServicesValidatorModule module,
      Context context) {
    // Unlike the other provide methods, no null check is applied here, so a null from the module
    // reaches the caller unchanged.
    return module.provideLocationManager(context);
  }
}
