/*
 * Supplies a DefaultLoggerFactory by passing a LogWriter and a SimpleLogger over ApplicationTrace
 * and ApplicationTraceResult to the provide method on the JvmCoreLogModule INSTANCE. get resolves
 * both providers on each call, and the static method wraps the module call in a null check. The
 * result type is what the LoggerFactory factory below takes as its first input.
 */
package com.stripe.logging.terminal.dagger;

import com.stripe.logging.terminal.log.DefaultLoggerFactory;
import com.stripe.logging.terminal.log.SimpleLogger;
import com.stripe.loggingmodels.ApplicationTrace;
import com.stripe.loggingmodels.ApplicationTraceResult;
import com.stripe.logwriter.LogWriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class JvmCoreLogModule_ProvideDefaultLoggerFactory$kmpcore_logging_terminal_wiringFactory implements Factory<DefaultLoggerFactory> {
  private final Provider<LogWriter> logWriterProvider;

  /**
   * The SimpleLogger type arguments must match the binding exactly, since the graph finds this
   * dependency by its full generic type.
   */
  private final Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> terminalLoggerProvider;

  private JvmCoreLogModule_ProvideDefaultLoggerFactory$kmpcore_logging_terminal_wiringFactory(
      Provider<LogWriter> logWriterProvider,
      Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> terminalLoggerProvider) {
    this.logWriterProvider = logWriterProvider;
    this.terminalLoggerProvider = terminalLoggerProvider;
  }

  @Override
  public DefaultLoggerFactory get() {
    return provideDefaultLoggerFactory$kmpcore_logging_terminal_wiring(logWriterProvider.get(), terminalLoggerProvider.get());
  }

  public static JvmCoreLogModule_ProvideDefaultLoggerFactory$kmpcore_logging_terminal_wiringFactory create(
      Provider<LogWriter> logWriterProvider,
      Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> terminalLoggerProvider) {
    return new JvmCoreLogModule_ProvideDefaultLoggerFactory$kmpcore_logging_terminal_wiringFactory(logWriterProvider, terminalLoggerProvider);
  }

  public static DefaultLoggerFactory provideDefaultLoggerFactory$kmpcore_logging_terminal_wiring(
      LogWriter logWriter,
      SimpleLogger<ApplicationTrace, ApplicationTraceResult> terminalLogger) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(JvmCoreLogModule.INSTANCE.provideDefaultLoggerFactory$kmpcore_logging_terminal_wiring(logWriter, terminalLogger));
  }
}
