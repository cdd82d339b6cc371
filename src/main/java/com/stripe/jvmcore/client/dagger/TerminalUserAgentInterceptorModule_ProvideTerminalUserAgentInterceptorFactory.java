/*
 * Provides the okhttp Interceptor that TerminalUserAgentInterceptorModule builds from a
 * TerminalUserAgentProvider. get() resolves the user-agent provider, passes it to the module's
 * singleton and returns the interceptor after a null check. It follows the same flow as the
 * Accept-Language factory, and both bind a plain Interceptor.
 */
package com.stripe.jvmcore.client.dagger;

import com.stripe.jvmcore.environment.TerminalUserAgentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class TerminalUserAgentInterceptorModule_ProvideTerminalUserAgentInterceptorFactory implements Factory<Interceptor> {
  private final Provider<TerminalUserAgentProvider> providerProvider;

  private TerminalUserAgentInterceptorModule_ProvideTerminalUserAgentInterceptorFactory(
      Provider<TerminalUserAgentProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public Interceptor get() {
    // The module method runs on each call, and no interceptor is cached here.
    return provideTerminalUserAgentInterceptor(providerProvider.get());
  }

  public static TerminalUserAgentInterceptorModule_ProvideTerminalUserAgentInterceptorFactory create(
      Provider<TerminalUserAgentProvider> providerProvider) {
    return new TerminalUserAgentInterceptorModule_ProvideTerminalUserAgentInterceptorFactory(providerProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static Interceptor provideTerminalUserAgentInterceptor(TerminalUserAgentProvider provider) {
    return Preconditions.checkNotNullFromProvides(TerminalUserAgentInterceptorModule.INSTANCE.provideTerminalUserAgentInterceptor(provider));
  }
}
