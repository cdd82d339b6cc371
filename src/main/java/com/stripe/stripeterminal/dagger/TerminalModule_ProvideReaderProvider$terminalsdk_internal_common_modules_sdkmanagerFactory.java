/*
 * Supplies the ReaderProvider by passing a TerminalStatusManager, taken from its Provider when
 * get() runs, into the module's
 * provideReaderProvider$terminalsdk_internal_common_modules_sdkmanager. The static helper calls
 * the module method by that exact $-suffixed name, so the two names must match for this class to
 * compile. The result passes through Dagger's null check before it is returned.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.ReaderProvider;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TerminalModule_ProvideReaderProvider$terminalsdk_internal_common_modules_sdkmanagerFactory implements Factory<ReaderProvider> {
  private final TerminalModule module;

  /**
   * Not resolved at construction. A status manager is fetched anew for every get() call.
   */
  private final Provider<TerminalStatusManager> statusManagerProvider;

  @Override
  public ReaderProvider get() {
    return provideReaderProvider$terminalsdk_internal_common_modules_sdkmanager(module, statusManagerProvider.get());
  }

  private TerminalModule_ProvideReaderProvider$terminalsdk_internal_common_modules_sdkmanagerFactory(
      TerminalModule terminalModule, Provider<TerminalStatusManager> provider) {
    this.module = terminalModule;
    this.statusManagerProvider = provider;
  }

  public static TerminalModule_ProvideReaderProvider$terminalsdk_internal_common_modules_sdkmanagerFactory create(
      TerminalModule terminalModule, Provider<TerminalStatusManager> provider) {
    return new TerminalModule_ProvideReaderProvider$terminalsdk_internal_common_modules_sdkmanagerFactory(terminalModule, provider);
  }

  public static ReaderProvider provideReaderProvider$terminalsdk_internal_common_modules_sdkmanager(
      TerminalModule terminalModule, TerminalStatusManager terminalStatusManager) {
    return Preconditions.checkNotNullFromProvides(terminalModule.provideReaderProvider$terminalsdk_internal_common_modules_sdkmanager(terminalStatusManager));
  }
}
