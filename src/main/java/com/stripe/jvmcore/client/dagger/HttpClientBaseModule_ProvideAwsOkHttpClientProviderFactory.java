/*
 * Creates an AwsOkHttpClientProvider through a HttpClientBaseModule object that the caller
 * supplies, rather than through a module INSTANCE as the other factories here do. Each get()
 * resolves the whole interceptor set and the optional event listener factory, then passes both to
 * the module method. Nothing is cached between calls.
 */
package com.stripe.jvmcore.client.dagger;

import com.stripe.jvmcore.client.AwsOkHttpClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Optional;
import java.util.Set;

import okhttp3.EventListener;
import okhttp3.Interceptor;

public final class HttpClientBaseModule_ProvideAwsOkHttpClientProviderFactory implements Factory<AwsOkHttpClientProvider> {
  /**
   * Kept exactly as given to create; the provide call runs on this object, so any configuration it
   * holds shapes the built provider.
   */
  private final HttpClientBaseModule module;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  /**
   * The module receives whatever Optional this provider returns, whether empty or present.
   */
  private final Provider<Optional<EventListener.Factory>> eventListenerFactoryProvider;

  private HttpClientBaseModule_ProvideAwsOkHttpClientProviderFactory(HttpClientBaseModule module,
      Provider<Set<Interceptor>> interceptorsProvider,
      Provider<Optional<EventListener.Factory>> eventListenerFactoryProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
    this.eventListenerFactoryProvider = eventListenerFactoryProvider;
  }

  @Override
  public AwsOkHttpClientProvider get() {
    // Both providers are called before the module method runs, in argument order: interceptors
    // first, then the event listener factory.
    return provideAwsOkHttpClientProvider(module, interceptorsProvider.get(), eventListenerFactoryProvider.get());
  }

  public static HttpClientBaseModule_ProvideAwsOkHttpClientProviderFactory create(
      HttpClientBaseModule module, Provider<Set<Interceptor>> interceptorsProvider,
      Provider<Optional<EventListener.Factory>> eventListenerFactoryProvider) {
    return new HttpClientBaseModule_ProvideAwsOkHttpClientProviderFactory(module, interceptorsProvider, eventListenerFactoryProvider);
  }

  /**
   * Throws NullPointerException when the module method returns null, so no null provider reaches
   * the code that injects it.
   */
  public static AwsOkHttpClientProvider provideAwsOkHttpClientProvider(HttpClientBaseModule instance,
      Set<Interceptor> interceptors, Optional<EventListener.Factory> eventListenerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideAwsOkHttpClientProvider(interceptors, eventListenerFactory));
  }
}
