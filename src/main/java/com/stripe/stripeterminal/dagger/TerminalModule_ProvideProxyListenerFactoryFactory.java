/*
 * Produces the ProxyReaderListenerFactory for Dagger. get() pulls a LoggerFactory from its
 * Provider and passes it to TerminalModule.provideProxyListenerFactory. Each call repeats both
 * steps, because the class stores only the module and the provider.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.internal.common.callable.ProxyReaderListenerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TerminalModule_ProvideProxyListenerFactoryFactory implements Factory<ProxyReaderListenerFactory> {
  private final TerminalModule module;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  @Override
  public ProxyReaderListenerFactory get() {
    return provideProxyListenerFactory(module, loggerFactoryProvider.get());
  }

  /**
   * The constructor is private, so instances come only from create, which takes the same two
   * arguments in the same order.
   */
  private TerminalModule_ProvideProxyListenerFactoryFactory(TerminalModule terminalModule,
      Provider<LoggerFactory> provider) {
    this.module = terminalModule;
    this.loggerFactoryProvider = provider;
  }

  public static TerminalModule_ProvideProxyListenerFactoryFactory create(
      TerminalModule terminalModule, Provider<LoggerFactory> provider) {
    return new TerminalModule_ProvideProxyListenerFactoryFactory(terminalModule, provider);
  }

  public static ProxyReaderListenerFactory provideProxyListenerFactory(
      TerminalModule terminalModule, LoggerFactory loggerFactory) {
    // The null check turns a null module result into a NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(terminalModule.provideProxyListenerFactory(loggerFactory));
  }
}
