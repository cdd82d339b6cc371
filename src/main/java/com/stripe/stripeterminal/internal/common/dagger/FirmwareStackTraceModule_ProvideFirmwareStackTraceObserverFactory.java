/*
 * Assembles a FirmwareStackTraceObserver from five injected inputs: a CoroutineScope, a
 * FirmwareStackTraceRepository, a StructuredEventLogger, a TerminalStatusManager and a
 * ClearStackTraceHandler. get() resolves each provider in that order and passes the results to
 * FirmwareStackTraceModule.INSTANCE.provideFirmwareStackTraceObserver, reached statically so no
 * module is stored. Instances come only from create; the static provideFirmwareStackTraceObserver
 * serves callers that already hold the five objects. A null observer from the module is rejected
 * with NullPointerException.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.firmware.stacktrace.ClearStackTraceHandler;
import com.stripe.firmware.stacktrace.FirmwareStackTraceObserver;
import com.stripe.firmware.stacktrace.FirmwareStackTraceRepository;
import com.stripe.loggingmodels.StructuredEventLogger;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FirmwareStackTraceModule_ProvideFirmwareStackTraceObserverFactory implements Factory<FirmwareStackTraceObserver> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<FirmwareStackTraceRepository> firmwareStackTraceRepositoryProvider;

  private final Provider<StructuredEventLogger> structuredEventLoggerProvider;

  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  /**
   * A handler of this type is what FirmwareStackTraceModule_ProvideClearStackTraceHandlerFactory
   * returns, so wiring that factory here puts a DeviceControllerWrapper lookup behind every get()
   * of this class.
   */
  private final Provider<ClearStackTraceHandler> clearStackTraceHandlerProvider;

  private FirmwareStackTraceModule_ProvideFirmwareStackTraceObserverFactory(
      Provider<CoroutineScope> scopeProvider,
      Provider<FirmwareStackTraceRepository> firmwareStackTraceRepositoryProvider,
      Provider<StructuredEventLogger> structuredEventLoggerProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider,
      Provider<ClearStackTraceHandler> clearStackTraceHandlerProvider) {
    this.scopeProvider = scopeProvider;
    this.firmwareStackTraceRepositoryProvider = firmwareStackTraceRepositoryProvider;
    this.structuredEventLoggerProvider = structuredEventLoggerProvider;
    this.terminalStatusManagerProvider = terminalStatusManagerProvider;
    this.clearStackTraceHandlerProvider = clearStackTraceHandlerProvider;
  }

  @Override
  public FirmwareStackTraceObserver get() {
    // Java evaluates the five get() calls left to right, so the scope is obtained first and the
    // handler last; an exception from any provider stops the observer from being built.
    return provideFirmwareStackTraceObserver(scopeProvider.get(), firmwareStackTraceRepositoryProvider.get(), structuredEventLoggerProvider.get(), terminalStatusManagerProvider.get(), clearStackTraceHandlerProvider.get());
  }

  public static FirmwareStackTraceModule_ProvideFirmwareStackTraceObserverFactory create(
      Provider<CoroutineScope> scopeProvider,
      Provider<FirmwareStackTraceRepository> firmwareStackTraceRepositoryProvider,
      Provider<StructuredEventLogger> structuredEventLoggerProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider,
      Provider<ClearStackTraceHandler> clearStackTraceHandlerProvider) {
    return new FirmwareStackTraceModule_ProvideFirmwareStackTraceObserverFactory(scopeProvider, firmwareStackTraceRepositoryProvider, structuredEventLoggerProvider, terminalStatusManagerProvider, clearStackTraceHandlerProvider);
  }

  public static FirmwareStackTraceObserver provideFirmwareStackTraceObserver(CoroutineScope scope,
      FirmwareStackTraceRepository firmwareStackTraceRepository,
      StructuredEventLogger structuredEventLogger, TerminalStatusManager terminalStatusManager,
      ClearStackTraceHandler clearStackTraceHandler) {
    // Null check on the module's result; NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(FirmwareStackTraceModule.INSTANCE.provideFirmwareStackTraceObserver(scope, firmwareStackTraceRepository, structuredEventLogger, terminalStatusManager, clearStackTraceHandler));
  }
}
