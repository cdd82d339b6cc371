/*
 * Supplies a BarcodeScannerModelTransformer by calling the held TerminalModule, which needs no
 * other dependencies for it. The instance get() and the static method share one path.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.barcodescanning.transform.BarcodeScannerModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TerminalModule_ProvideBarcodeScannerModelTransformerFactory implements Factory<BarcodeScannerModelTransformer> {
  private final TerminalModule module;

  private TerminalModule_ProvideBarcodeScannerModelTransformerFactory(TerminalModule module) {
    this.module = module;
  }

  @Override
  public BarcodeScannerModelTransformer get() {
    return provideBarcodeScannerModelTransformer(module);
  }

  public static TerminalModule_ProvideBarcodeScannerModelTransformerFactory create(
      TerminalModule module) {
    return new TerminalModule_ProvideBarcodeScannerModelTransformerFactory(module);
  }

  public static BarcodeScannerModelTransformer provideBarcodeScannerModelTransformer(
      TerminalModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideBarcodeScannerModelTransformer());
  }
}
