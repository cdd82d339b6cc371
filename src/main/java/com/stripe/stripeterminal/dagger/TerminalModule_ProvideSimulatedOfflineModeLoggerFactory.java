/*
 * Creates the SimulatedOfflineModeLogger from a StructuredEventLogger and a Clock, both taken from
 * Providers when get() runs. TerminalModule.provideSimulatedOfflineModeLogger does the
 * construction. This class only resolves the inputs in order, event logger then clock, and
 * null-checks the result. Nothing is stored beyond the module and the two providers.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.loggingmodels.StructuredEventLogger;
import com.stripe.terminalsession.observability.SimulatedOfflineModeLogger;
import com.stripe.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TerminalModule_ProvideSimulatedOfflineModeLoggerFactory implements Factory<SimulatedOfflineModeLogger> {
  private final TerminalModule module;

  private final Provider<StructuredEventLogger> structuredEventLoggerProvider;

  /**
   * Fetched on every get(), after the event logger, because Java evaluates the call's arguments
   * left to right.
   */
  private final Provider<Clock> clockProvider;

  @Override
  public SimulatedOfflineModeLogger get() {
    return provideSimulatedOfflineModeLogger(module, structuredEventLoggerProvider.get(), clockProvider.get());
  }

  private TerminalModule_ProvideSimulatedOfflineModeLoggerFactory(TerminalModule terminalModule,
      Provider<StructuredEventLogger> provider, Provider<Clock> provider2) {
    this.module = terminalModule;
    this.structuredEventLoggerProvider = provider;
    this.clockProvider = provider2;
  }

  public static TerminalModule_ProvideSimulatedOfflineModeLoggerFactory create(
      TerminalModule terminalModule, Provider<StructuredEventLogger> provider,
      Provider<Clock> provider2) {
    return new TerminalModule_ProvideSimulatedOfflineModeLoggerFactory(terminalModule, provider, provider2);
  }

  public static SimulatedOfflineModeLogger provideSimulatedOfflineModeLogger(
      TerminalModule terminalModule, StructuredEventLogger structuredEventLogger, Clock clock) {
    return Preconditions.checkNotNullFromProvides(terminalModule.provideSimulatedOfflineModeLogger(structuredEventLogger, clock));
  }
}
