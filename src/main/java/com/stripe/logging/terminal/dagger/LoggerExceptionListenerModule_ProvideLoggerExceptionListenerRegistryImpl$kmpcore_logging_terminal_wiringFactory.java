/*
 * Supplies a LoggerExceptionListenerRegistryImpl to the dependency graph by taking the current set
 * of LoggerExceptionListener instances from a provider and passing them to the singleton
 * LoggerExceptionListenerModule. Each get() builds the registry through the static provide method,
 * which rejects a null result.
 */
package com.stripe.logging.terminal.dagger;

import com.stripe.logging.terminal.log.LoggerExceptionListenerRegistryImpl;
import com.stripe.loggingmodels.LoggerExceptionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class LoggerExceptionListenerModule_ProvideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringFactory implements Factory<LoggerExceptionListenerRegistryImpl> {
  /**
   * This provider is read on every get(), so each call receives whatever set it returns at that
   * moment.
   */
  private final Provider<Set<LoggerExceptionListener>> listenersProvider;

  private LoggerExceptionListenerModule_ProvideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringFactory(
      Provider<Set<LoggerExceptionListener>> listenersProvider) {
    this.listenersProvider = listenersProvider;
  }

  @Override
  public LoggerExceptionListenerRegistryImpl get() {
    return provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiring(listenersProvider.get());
  }

  public static LoggerExceptionListenerModule_ProvideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringFactory create(
      Provider<Set<LoggerExceptionListener>> listenersProvider) {
    return new LoggerExceptionListenerModule_ProvideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringFactory(listenersProvider);
  }

  public static LoggerExceptionListenerRegistryImpl provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiring(
      Set<LoggerExceptionListener> listeners) {
    // Delegates to the module object INSTANCE. checkNotNullFromProvides throws a
    // NullPointerException if the module method returns null instead of a registry.
    return Preconditions.checkNotNullFromProvides(LoggerExceptionListenerModule.INSTANCE.provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiring(listeners));
  }
}
