/*
 * Yields the CancelIntentManager built by the held TerminalModule and rejects a null result.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.cancelintent.CancelIntentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TerminalModule_ProvideCancelIntentManagerFactory implements Factory<CancelIntentManager> {
  /**
   * This is the only state. With no other dependencies, each get() is a direct call into this
   * module.
   */
  private final TerminalModule module;

  private TerminalModule_ProvideCancelIntentManagerFactory(TerminalModule module) {
    this.module = module;
  }

  @Override
  public CancelIntentManager get() {
    return provideCancelIntentManager(module);
  }

  public static TerminalModule_ProvideCancelIntentManagerFactory create(TerminalModule module) {
    return new TerminalModule_ProvideCancelIntentManagerFactory(module);
  }

  public static CancelIntentManager provideCancelIntentManager(TerminalModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCancelIntentManager());
  }
}
