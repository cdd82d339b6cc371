/*
 * Supplies an ApiClient on demand: get() pulls one ApiRequestFactory, AuthenticatedRestClient,
 * AwsOkHttpClientProvider and LoggerFactory from the stored providers and hands them, with the
 * stored CommonModule, to the module's provideApiClient. Instances come only through create, and
 * the static provideApiClient lets a caller that already holds the four objects skip the
 * providers. A null result from the module is rejected with a NullPointerException instead of
 * being returned.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.jvmcore.client.AwsOkHttpClientProvider;
import com.stripe.jvmcore.restclient.AuthenticatedRestClient;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.internal.common.api.ApiClient;
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommonModule_ProvideApiClientFactory implements Factory<ApiClient> {
  /**
   * Module whose provideApiClient builds the client; the same module object is used on every
   * get().
   */
  private final CommonModule module;

  private final Provider<ApiRequestFactory> apiRequestFactoryProvider;

  private final Provider<AuthenticatedRestClient> restClientProvider;

  private final Provider<AwsOkHttpClientProvider> unauthenticatedRestClientProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private CommonModule_ProvideApiClientFactory(CommonModule module,
      Provider<ApiRequestFactory> apiRequestFactoryProvider,
      Provider<AuthenticatedRestClient> restClientProvider,
      Provider<AwsOkHttpClientProvider> unauthenticatedRestClientProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.apiRequestFactoryProvider = apiRequestFactoryProvider;
    this.restClientProvider = restClientProvider;
    this.unauthenticatedRestClientProvider = unauthenticatedRestClientProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ApiClient get() {
    // Every call asks each of the four providers again, in argument order, and calls the module
    // anew; this class keeps no cached ApiClient.
    return provideApiClient(module, apiRequestFactoryProvider.get(), restClientProvider.get(), unauthenticatedRestClientProvider.get(), loggerFactoryProvider.get());
  }

  public static CommonModule_ProvideApiClientFactory create(CommonModule module,
      Provider<ApiRequestFactory> apiRequestFactoryProvider,
      Provider<AuthenticatedRestClient> restClientProvider,
      Provider<AwsOkHttpClientProvider> unauthenticatedRestClientProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new CommonModule_ProvideApiClientFactory(module, apiRequestFactoryProvider, restClientProvider, unauthenticatedRestClientProvider, loggerFactoryProvider);
  }

  public static ApiClient provideApiClient(CommonModule instance,
      ApiRequestFactory apiRequestFactory, AuthenticatedRestClient restClient,
      AwsOkHttpClientProvider unauthenticatedRestClient, LoggerFactory loggerFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideApiClient(apiRequestFactory, restClient, unauthenticatedRestClient, loggerFactory));
  }
}
