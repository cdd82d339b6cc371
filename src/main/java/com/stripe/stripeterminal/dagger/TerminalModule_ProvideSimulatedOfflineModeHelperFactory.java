/*
 * Produces the SimulatedOfflineModeHelper by handing a SimulatedOfflineModeRepository to
 * TerminalModule.provideSimulatedOfflineModeHelper. Its input type is what the repository factory
 * yields, and its output type is what the interceptor factory requires. get() resolves the
 * repository lazily, then the static helper applies the null check.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.offlinemode.simoffline.SimulatedOfflineModeHelper;
import com.stripe.offlinemode.simoffline.SimulatedOfflineModeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TerminalModule_ProvideSimulatedOfflineModeHelperFactory implements Factory<SimulatedOfflineModeHelper> {
  private final TerminalModule module;

  private final Provider<SimulatedOfflineModeRepository> repositoryProvider;

  @Override
  public SimulatedOfflineModeHelper get() {
    return provideSimulatedOfflineModeHelper(module, repositoryProvider.get());
  }

  private TerminalModule_ProvideSimulatedOfflineModeHelperFactory(TerminalModule terminalModule,
      Provider<SimulatedOfflineModeRepository> provider) {
    this.module = terminalModule;
    this.repositoryProvider = provider;
  }

  public static TerminalModule_ProvideSimulatedOfflineModeHelperFactory create(
      TerminalModule terminalModule, Provider<SimulatedOfflineModeRepository> provider) {
    return new TerminalModule_ProvideSimulatedOfflineModeHelperFactory(terminalModule, provider);
  }

  public static SimulatedOfflineModeHelper provideSimulatedOfflineModeHelper(
      TerminalModule terminalModule, SimulatedOfflineModeRepository simulatedOfflineModeRepository) {
    // A null helper from the module stops here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(terminalModule.provideSimulatedOfflineModeHelper(simulatedOfflineModeRepository));
  }
}
