/*
 * Assembles a ResetReasonObserver from a CoroutineScope, a ResetReasonRepository, a
 * StructuredEventLogger and a TerminalStatusManager, passing them in that order to
 * FirmwareStackTraceModule.INSTANCE.provideResetReasonObserver. It has the same shape as the
 * firmware stack-trace observer factory but takes no clear handler, so it has four inputs instead
 * of five. create is the only construction path, and the static method lets callers supply the
 * four objects directly.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.firmware.resetreason.ResetReasonObserver;
import com.stripe.firmware.resetreason.ResetReasonRepository;
import com.stripe.loggingmodels.StructuredEventLogger;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FirmwareStackTraceModule_ProvideResetReasonObserverFactory implements Factory<ResetReasonObserver> {
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * The repository type here is what FirmwareStackTraceModule_ProvideResetReasonRepositoryFactory
   * returns, and that factory needs a CoroutineScope of its own.
   */
  private final Provider<ResetReasonRepository> resetReasonRepositoryProvider;

  private final Provider<StructuredEventLogger> structuredEventLoggerProvider;

  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  private FirmwareStackTraceModule_ProvideResetReasonObserverFactory(
      Provider<CoroutineScope> scopeProvider,
      Provider<ResetReasonRepository> resetReasonRepositoryProvider,
      Provider<StructuredEventLogger> structuredEventLoggerProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    this.scopeProvider = scopeProvider;
    this.resetReasonRepositoryProvider = resetReasonRepositoryProvider;
    this.structuredEventLoggerProvider = structuredEventLoggerProvider;
    this.terminalStatusManagerProvider = terminalStatusManagerProvider;
  }

  @Override
  public ResetReasonObserver get() {
    // All four providers are asked again on each call, in argument order, before the module builds
    // the observer.
    return provideResetReasonObserver(scopeProvider.get(), resetReasonRepositoryProvider.get(), structuredEventLoggerProvider.get(), terminalStatusManagerProvider.get());
  }

  public static FirmwareStackTraceModule_ProvideResetReasonObserverFactory create(
      Provider<CoroutineScope> scopeProvider,
      Provider<ResetReasonRepository> resetReasonRepositoryProvider,
      Provider<StructuredEventLogger> structuredEventLoggerProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    return new FirmwareStackTraceModule_ProvideResetReasonObserverFactory(scopeProvider, resetReasonRepositoryProvider, structuredEventLoggerProvider, terminalStatusManagerProvider);
  }

  public static ResetReasonObserver provideResetReasonObserver(CoroutineScope scope,
      ResetReasonRepository resetReasonRepository, StructuredEventLogger structuredEventLogger,
      TerminalStatusManager terminalStatusManager) {
    // A null observer from the module fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(FirmwareStackTraceModule.INSTANCE.provideResetReasonObserver(scope, resetReasonRepository, structuredEventLogger, terminalStatusManager));
  }
}
