/*
 * Supplies KmpClientLoggerApi from ClientLoggerModule and passes the CrpcClient dependency as a
 * Lazy, so the client is not built when the API is. create only stores the provider, and get()
 * wraps it and calls the module's singleton; the null check then turns a null result into a
 * NullPointerException.
 */
package com.stripe.jvmcore.client.dagger;

import com.stripe.crpcclient.CrpcClient;
import com.stripe.crpcclient.api.KmpClientLoggerApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClientLoggerModule_ProvideKmpClientLoggerApiFactory implements Factory<KmpClientLoggerApi> {
  private final Provider<CrpcClient> crpcClientProvider;

  private ClientLoggerModule_ProvideKmpClientLoggerApiFactory(
      Provider<CrpcClient> crpcClientProvider) {
    this.crpcClientProvider = crpcClientProvider;
  }

  @Override
  public KmpClientLoggerApi get() {
    // DoubleCheck.lazy calls crpcClientProvider at most once, on the first Lazy.get(), and reuses
    // that client afterwards; each call here makes a new Lazy, so that reuse holds per returned
    // API object.
    return provideKmpClientLoggerApi(DoubleCheck.lazy(crpcClientProvider));
  }

  public static ClientLoggerModule_ProvideKmpClientLoggerApiFactory create(
      Provider<CrpcClient> crpcClientProvider) {
    return new ClientLoggerModule_ProvideKmpClientLoggerApiFactory(crpcClientProvider);
  }

  public static KmpClientLoggerApi provideKmpClientLoggerApi(Lazy<CrpcClient> crpcClient) {
    return Preconditions.checkNotNullFromProvides(ClientLoggerModule.INSTANCE.provideKmpClientLoggerApi(crpcClient));
  }
}
