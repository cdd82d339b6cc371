/*
 * Builds the TerminalUserAgentProvider from three inputs: a PosInfoFactory, the
 * TerminalStatusManager and a ReaderDeviceInfoFactory. get() resolves them in that order and
 * passes them to TerminalModule.provideTerminalUserAgentProvider, and the static helper rejects a
 * null result. It depends on the same TerminalStatusManager type as the ReaderProvider factory, so
 * both receive whatever the component binds for that type. Dependencies are resolved only inside
 * get(), never in create or the constructor.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.jvmcore.environment.TerminalUserAgentProvider;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.deviceinfo.ReaderDeviceInfoFactory;
import com.stripe.terminal.api.PosInfoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TerminalModule_ProvideTerminalUserAgentProviderFactory implements Factory<TerminalUserAgentProvider> {
  private final TerminalModule module;

  private final Provider<PosInfoFactory> posInfoFactoryProvider;

  /**
   * Whether this status manager is shared with other consumers depends on the Provider supplied,
   * not on this class.
   */
  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  private final Provider<ReaderDeviceInfoFactory> readerDeviceInfoFactoryProvider;

  @Override
  public TerminalUserAgentProvider get() {
    return provideTerminalUserAgentProvider(module, posInfoFactoryProvider.get(), terminalStatusManagerProvider.get(), readerDeviceInfoFactoryProvider.get());
  }

  /**
   * The constructor and create take the providers in the order get() uses them. All three types
   * differ, so a swapped argument fails to compile.
   */
  private TerminalModule_ProvideTerminalUserAgentProviderFactory(TerminalModule terminalModule,
      Provider<PosInfoFactory> provider, Provider<TerminalStatusManager> provider2,
      Provider<ReaderDeviceInfoFactory> provider3) {
    this.module = terminalModule;
    this.posInfoFactoryProvider = provider;
    this.terminalStatusManagerProvider = provider2;
    this.readerDeviceInfoFactoryProvider = provider3;
  }

  public static TerminalModule_ProvideTerminalUserAgentProviderFactory create(
      TerminalModule terminalModule, Provider<PosInfoFactory> provider,
      Provider<TerminalStatusManager> provider2, Provider<ReaderDeviceInfoFactory> provider3) {
    return new TerminalModule_ProvideTerminalUserAgentProviderFactory(terminalModule, provider, provider2, provider3);
  }

  public static TerminalUserAgentProvider provideTerminalUserAgentProvider(
      TerminalModule terminalModule, PosInfoFactory posInfoFactory,
      TerminalStatusManager terminalStatusManager, ReaderDeviceInfoFactory readerDeviceInfoFactory) {
    return Preconditions.checkNotNullFromProvides(terminalModule.provideTerminalUserAgentProvider(posInfoFactory, terminalStatusManager, readerDeviceInfoFactory));
  }
}
