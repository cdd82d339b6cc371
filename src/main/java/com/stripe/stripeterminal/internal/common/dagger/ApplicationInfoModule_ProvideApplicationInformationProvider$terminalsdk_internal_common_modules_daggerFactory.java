/*
 * Supplies an ApplicationInformationProvider from the ApplicationInfoModule instance. The module
 * gets a Lazy handle to the SdkApplicationInformationFactory rather than a built one. That factory
 * is not obtained until something calls get() on the handle. A null result from the module raises
 * NullPointerException.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.stripeterminal.internal.common.appinfo.SdkApplicationInformationFactory;
import com.stripe.terminal.appinfo.ApplicationInformationProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationInfoModule_ProvideApplicationInformationProvider$terminalsdk_internal_common_modules_daggerFactory implements Factory<ApplicationInformationProvider> {
  private final ApplicationInfoModule module;

  private final Provider<SdkApplicationInformationFactory> sdkApplicationInformationFactoryProvider;

  @Override
  public ApplicationInformationProvider get() {
    // DoubleCheck.lazy wraps the provider so that the first get() on the Lazy obtains the factory
    // and later calls on the same Lazy reuse it, under a lock. A fresh Lazy is made on every call
    // here, so two calls to this get() may each obtain their own factory.
    return provideApplicationInformationProvider$terminalsdk_internal_common_modules_dagger(module, DoubleCheck.lazy(sdkApplicationInformationFactoryProvider));
  }

  private ApplicationInfoModule_ProvideApplicationInformationProvider$terminalsdk_internal_common_modules_daggerFactory(
      ApplicationInfoModule module,
      Provider<SdkApplicationInformationFactory> sdkApplicationInformationFactoryProvider) {
    this.module = module;
    this.sdkApplicationInformationFactoryProvider = sdkApplicationInformationFactoryProvider;
  }

  public static ApplicationInfoModule_ProvideApplicationInformationProvider$terminalsdk_internal_common_modules_daggerFactory create(
      ApplicationInfoModule module,
      Provider<SdkApplicationInformationFactory> sdkApplicationInformationFactoryProvider) {
    return new ApplicationInfoModule_ProvideApplicationInformationProvider$terminalsdk_internal_common_modules_daggerFactory(module, sdkApplicationInformationFactoryProvider);
  }

  public static ApplicationInformationProvider provideApplicationInformationProvider$terminalsdk_internal_common_modules_dagger(
      ApplicationInfoModule instance,
      Lazy<SdkApplicationInformationFactory> sdkApplicationInformationFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationInformationProvider$terminalsdk_internal_common_modules_dagger(sdkApplicationInformationFactory));
  }
}
