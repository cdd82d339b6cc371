/*
 * Wraps one module provider method for Dagger: get() forwards to the static
 * provideEnsureSingleDiscoverOperation, which calls
 * TerminalModule.provideEnsureSingleDiscoverOperation and rejects a null result. Nothing is cached
 * here, so every get() asks the module again.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.discoverreaders.EnsureSingleDiscoverOperation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TerminalModule_ProvideEnsureSingleDiscoverOperationFactory implements Factory<EnsureSingleDiscoverOperation> {
  private final TerminalModule module;

  @Override
  public EnsureSingleDiscoverOperation get() {
    return provideEnsureSingleDiscoverOperation(module);
  }

  private TerminalModule_ProvideEnsureSingleDiscoverOperationFactory(TerminalModule terminalModule) {
    this.module = terminalModule;
  }

  public static TerminalModule_ProvideEnsureSingleDiscoverOperationFactory create(
      TerminalModule terminalModule) {
    return new TerminalModule_ProvideEnsureSingleDiscoverOperationFactory(terminalModule);
  }

  public static EnsureSingleDiscoverOperation provideEnsureSingleDiscoverOperation(TerminalModule terminalModule) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(terminalModule.provideEnsureSingleDiscoverOperation());
  }
}
