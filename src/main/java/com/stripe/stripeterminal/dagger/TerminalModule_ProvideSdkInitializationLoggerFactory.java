/*
 * Creates the SdkInitializationLogger from four inputs: an app-data path string, a FlowState
 * file-system handle, a LoggerFactory and a StructuredEventLogger. get() resolves all four
 * providers in declaration order. TerminalModule.provideSdkInitializationLogger then builds the
 * logger, and checkNotNullFromProvides rejects a null result.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.loggingmodels.StructuredEventLogger;
import com.stripe.terminalsession.observability.SdkInitializationLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import filesystem.FlowState;

public final class TerminalModule_ProvideSdkInitializationLoggerFactory implements Factory<SdkInitializationLogger> {
  private final TerminalModule module;

  /**
   * This is a plain String binding, so the component's wiring alone decides which string arrives.
   * It has to be the binding for the app-data absolute path.
   */
  private final Provider<String> appDataAbsolutePathProvider;

  private final Provider<FlowState> fileSystemProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private final Provider<StructuredEventLogger> structuredEventLoggerProvider;

  @Override
  public SdkInitializationLogger get() {
    return provideSdkInitializationLogger(module, appDataAbsolutePathProvider.get(), fileSystemProvider.get(), loggerFactoryProvider.get(), structuredEventLoggerProvider.get());
  }

  private TerminalModule_ProvideSdkInitializationLoggerFactory(TerminalModule terminalModule,
      Provider<String> provider, Provider<FlowState> provider2, Provider<LoggerFactory> provider3,
      Provider<StructuredEventLogger> provider4) {
    this.module = terminalModule;
    this.appDataAbsolutePathProvider = provider;
    this.fileSystemProvider = provider2;
    this.loggerFactoryProvider = provider3;
    this.structuredEventLoggerProvider = provider4;
  }

  public static TerminalModule_ProvideSdkInitializationLoggerFactory create(
      TerminalModule terminalModule, Provider<String> provider, Provider<FlowState> provider2,
      Provider<LoggerFactory> provider3, Provider<StructuredEventLogger> provider4) {
    return new TerminalModule_ProvideSdkInitializationLoggerFactory(terminalModule, provider, provider2, provider3, provider4);
  }

  /**
   * The parameters follow the module method's order. The string named str is the app-data path
   * that get() resolves first.
   */
  public static SdkInitializationLogger provideSdkInitializationLogger(TerminalModule terminalModule,
      String str, FlowState flowState, LoggerFactory loggerFactory,
      StructuredEventLogger structuredEventLogger) {
    return Preconditions.checkNotNullFromProvides(terminalModule.provideSdkInitializationLogger(str, flowState, loggerFactory, structuredEventLogger));
  }
}
