/*
 * Supplies a UserAgentProvider built from the ApplicationInformationProvider by calling the
 * ApplicationInfoModule instance stored in the factory. get() resolves the information provider
 * each time, and a null result from the module raises NullPointerException.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.jvmcore.environment.UserAgentProvider;
import com.stripe.terminal.appinfo.ApplicationInformationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationInfoModule_ProvideUserAgentProviderFactory implements Factory<UserAgentProvider> {
  private final ApplicationInfoModule module;

  private final Provider<ApplicationInformationProvider> applicationInformationProvider;

  @Override
  public UserAgentProvider get() {
    // The information provider is resolved eagerly here, unlike the Lazy used when building it. So
    // every UserAgentProvider build first obtains an ApplicationInformationProvider.
    return provideUserAgentProvider(module, applicationInformationProvider.get());
  }

  /**
   * Private; create is the only way in, and the provider is not called until get().
   */
  private ApplicationInfoModule_ProvideUserAgentProviderFactory(ApplicationInfoModule module,
      Provider<ApplicationInformationProvider> applicationInformationProvider) {
    this.module = module;
    this.applicationInformationProvider = applicationInformationProvider;
  }

  public static ApplicationInfoModule_ProvideUserAgentProviderFactory create(
      ApplicationInfoModule module,
      Provider<ApplicationInformationProvider> applicationInformationProvider) {
    return new ApplicationInfoModule_ProvideUserAgentProviderFactory(module, applicationInformationProvider);
  }

  public static UserAgentProvider provideUserAgentProvider(ApplicationInfoModule instance,
      ApplicationInformationProvider applicationInformationProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgentProvider(applicationInformationProvider));
  }
}
