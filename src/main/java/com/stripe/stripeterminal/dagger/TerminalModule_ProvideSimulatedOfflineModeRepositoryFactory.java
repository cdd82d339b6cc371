/*
 * Supplies the SimulatedOfflineModeRepository, which needs no injected dependencies: get() calls
 * TerminalModule.provideSimulatedOfflineModeRepository through the static helper. No instance is
 * kept, so each get() returns whatever the module returns on that call.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.offlinemode.simoffline.SimulatedOfflineModeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TerminalModule_ProvideSimulatedOfflineModeRepositoryFactory implements Factory<SimulatedOfflineModeRepository> {
  private final TerminalModule module;

  @Override
  public SimulatedOfflineModeRepository get() {
    return provideSimulatedOfflineModeRepository(module);
  }

  private TerminalModule_ProvideSimulatedOfflineModeRepositoryFactory(TerminalModule terminalModule) {
    this.module = terminalModule;
  }

  public static TerminalModule_ProvideSimulatedOfflineModeRepositoryFactory create(
      TerminalModule terminalModule) {
    return new TerminalModule_ProvideSimulatedOfflineModeRepositoryFactory(terminalModule);
  }

  public static SimulatedOfflineModeRepository provideSimulatedOfflineModeRepository(
      TerminalModule terminalModule) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(terminalModule.provideSimulatedOfflineModeRepository());
  }
}
