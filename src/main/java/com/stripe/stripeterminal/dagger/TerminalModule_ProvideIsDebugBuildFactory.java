/*
 * Exposes TerminalModule.provideIsDebugBuild to Dagger as a Factory<Boolean>, and get() reads the
 * module's flag again on each call.
 */
package com.stripe.stripeterminal.dagger;

import dagger.internal.Factory;

public final class TerminalModule_ProvideIsDebugBuildFactory implements Factory<Boolean> {
  private final TerminalModule module;

  @Override
  public Boolean get() {
    return provideIsDebugBuild(module);
  }

  private TerminalModule_ProvideIsDebugBuildFactory(TerminalModule terminalModule) {
    this.module = terminalModule;
  }

  public static TerminalModule_ProvideIsDebugBuildFactory create(TerminalModule terminalModule) {
    return new TerminalModule_ProvideIsDebugBuildFactory(terminalModule);
  }

  /**
   * The module returns a primitive, so no null check applies here; get() autoboxes the value into
   * a Boolean.
   */
  public static boolean provideIsDebugBuild(TerminalModule terminalModule) {
    return terminalModule.provideIsDebugBuild();
  }
}
