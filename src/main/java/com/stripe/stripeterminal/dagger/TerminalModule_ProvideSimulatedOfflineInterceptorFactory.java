/*
 * Provides an OkHttp Interceptor that the module builds from a SimulatedOfflineModeHelper. get()
 * obtains the helper from its Provider and passes it to
 * TerminalModule.provideSimulatedOfflineInterceptor, and the result is null-checked. The binding
 * uses the generic Interceptor type, so the concrete behaviour lives entirely in the module
 * method.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.offlinemode.simoffline.SimulatedOfflineModeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class TerminalModule_ProvideSimulatedOfflineInterceptorFactory implements Factory<Interceptor> {
  private final TerminalModule module;

  private final Provider<SimulatedOfflineModeHelper> helperProvider;

  @Override
  public Interceptor get() {
    // Each get() fetches the helper and calls the module again; this class keeps no interceptor.
    return provideSimulatedOfflineInterceptor(module, helperProvider.get());
  }

  private TerminalModule_ProvideSimulatedOfflineInterceptorFactory(TerminalModule terminalModule,
      Provider<SimulatedOfflineModeHelper> provider) {
    this.module = terminalModule;
    this.helperProvider = provider;
  }

  public static TerminalModule_ProvideSimulatedOfflineInterceptorFactory create(
      TerminalModule terminalModule, Provider<SimulatedOfflineModeHelper> provider) {
    return new TerminalModule_ProvideSimulatedOfflineInterceptorFactory(terminalModule, provider);
  }

  public static Interceptor provideSimulatedOfflineInterceptor(TerminalModule terminalModule,
      SimulatedOfflineModeHelper simulatedOfflineModeHelper) {
    return Preconditions.checkNotNullFromProvides(terminalModule.provideSimulatedOfflineInterceptor(simulatedOfflineModeHelper));
  }
}
