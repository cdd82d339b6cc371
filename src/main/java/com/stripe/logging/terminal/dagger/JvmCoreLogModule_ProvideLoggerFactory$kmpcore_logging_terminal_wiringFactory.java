/*
 * Supplies a LoggerFactory by handing a DefaultLoggerFactory and a LoggerFactoryProvider to the
 * provide method on the JvmCoreLogModule INSTANCE. Each get call resolves both providers again and
 * calls the module method anew, and nothing is cached here.
 */
package com.stripe.logging.terminal.dagger;

import com.stripe.logging.terminal.log.DefaultLoggerFactory;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.logging.terminal.log.LoggerFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class JvmCoreLogModule_ProvideLoggerFactory$kmpcore_logging_terminal_wiringFactory implements Factory<LoggerFactory> {
  private final Provider<DefaultLoggerFactory> defaultLoggerFactoryProvider;

  /**
   * The field is named loggerFactoryProvider but holds a provider of LoggerFactoryProvider, and
   * its value reaches the module as the argument named loggerFactory.
   */
  private final Provider<LoggerFactoryProvider> loggerFactoryProvider;

  private JvmCoreLogModule_ProvideLoggerFactory$kmpcore_logging_terminal_wiringFactory(
      Provider<DefaultLoggerFactory> defaultLoggerFactoryProvider,
      Provider<LoggerFactoryProvider> loggerFactoryProvider) {
    this.defaultLoggerFactoryProvider = defaultLoggerFactoryProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public LoggerFactory get() {
    return provideLoggerFactory$kmpcore_logging_terminal_wiring(defaultLoggerFactoryProvider.get(), loggerFactoryProvider.get());
  }

  public static JvmCoreLogModule_ProvideLoggerFactory$kmpcore_logging_terminal_wiringFactory create(
      Provider<DefaultLoggerFactory> defaultLoggerFactoryProvider,
      Provider<LoggerFactoryProvider> loggerFactoryProvider) {
    return new JvmCoreLogModule_ProvideLoggerFactory$kmpcore_logging_terminal_wiringFactory(defaultLoggerFactoryProvider, loggerFactoryProvider);
  }

  public static LoggerFactory provideLoggerFactory$kmpcore_logging_terminal_wiring(
      DefaultLoggerFactory defaultLoggerFactory, LoggerFactoryProvider loggerFactory) {
    // The DefaultLoggerFactory comes first and the LoggerFactoryProvider second, and a null return
    // from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(JvmCoreLogModule.INSTANCE.provideLoggerFactory$kmpcore_logging_terminal_wiring(defaultLoggerFactory, loggerFactory));
  }
}
