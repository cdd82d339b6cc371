/*
 * Supplies the Kotlin Multiplatform exception transformer to Dagger by forwarding get() to
 * TerminalModule.provideKmpTerminalExceptionTransformer. The factory has no dependencies of its
 * own and stores only the module. The static helper lets callers invoke the module method, with
 * its null check, without building a factory object.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.internal.common.terminalsession.transform.TerminalKmpExceptionTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TerminalModule_ProvideKmpTerminalExceptionTransformerFactory implements Factory<TerminalKmpExceptionTransformer> {
  private final TerminalModule module;

  @Override
  public TerminalKmpExceptionTransformer get() {
    return provideKmpTerminalExceptionTransformer(module);
  }

  private TerminalModule_ProvideKmpTerminalExceptionTransformerFactory(TerminalModule terminalModule) {
    this.module = terminalModule;
  }

  public static TerminalModule_ProvideKmpTerminalExceptionTransformerFactory create(
      TerminalModule terminalModule) {
    return new TerminalModule_ProvideKmpTerminalExceptionTransformerFactory(terminalModule);
  }

  public static TerminalKmpExceptionTransformer provideKmpTerminalExceptionTransformer(
      TerminalModule terminalModule) {
    // A null from the module fails here with a NullPointerException, so it never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(terminalModule.provideKmpTerminalExceptionTransformer());
  }
}
