/*
 * Builds the okhttp Interceptor that AcceptLanguageInterceptorModule makes from an
 * AcceptLanguageHeaderProvider, by pulling that dependency from the stored provider and handing it
 * to the module's singleton instance. Nothing is cached here, so every get() asks the provider
 * again and calls the module method again.
 */
package com.stripe.jvmcore.client.dagger;

import com.stripe.localeconfig.AcceptLanguageHeaderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class AcceptLanguageInterceptorModule_ProvideAcceptLanguageInterceptorFactory implements Factory<Interceptor> {
  private final Provider<AcceptLanguageHeaderProvider> providerProvider;

  /**
   * Private so that instances come only through create, which stores the provider without calling
   * it.
   */
  private AcceptLanguageInterceptorModule_ProvideAcceptLanguageInterceptorFactory(
      Provider<AcceptLanguageHeaderProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public Interceptor get() {
    return provideAcceptLanguageInterceptor(providerProvider.get());
  }

  public static AcceptLanguageInterceptorModule_ProvideAcceptLanguageInterceptorFactory create(
      Provider<AcceptLanguageHeaderProvider> providerProvider) {
    return new AcceptLanguageInterceptorModule_ProvideAcceptLanguageInterceptorFactory(providerProvider);
  }

  /**
   * Static entry point that callers can use without a factory instance; it throws
   * NullPointerException if the module method returns null.
   */
  public static Interceptor provideAcceptLanguageInterceptor(
      AcceptLanguageHeaderProvider provider) {
    return Preconditions.checkNotNullFromProvides(AcceptLanguageInterceptorModule.INSTANCE.provideAcceptLanguageInterceptor(provider));
  }
}
