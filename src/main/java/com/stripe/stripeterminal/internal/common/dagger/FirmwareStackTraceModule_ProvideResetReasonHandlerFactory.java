/*
 * Supplies a ResetReasonHandler by passing the LoggerFactory from its provider to
 * FirmwareStackTraceModule.INSTANCE.provideResetReasonHandler on each get(); no module object is
 * stored, since the module is reached statically.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.firmware.resetreason.ResetReasonHandler;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FirmwareStackTraceModule_ProvideResetReasonHandlerFactory implements Factory<ResetReasonHandler> {
  private final Provider<LoggerFactory> loggerFactoryProvider;

  private FirmwareStackTraceModule_ProvideResetReasonHandlerFactory(
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ResetReasonHandler get() {
    return provideResetReasonHandler(loggerFactoryProvider.get());
  }

  public static FirmwareStackTraceModule_ProvideResetReasonHandlerFactory create(
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new FirmwareStackTraceModule_ProvideResetReasonHandlerFactory(loggerFactoryProvider);
  }

  public static ResetReasonHandler provideResetReasonHandler(LoggerFactory loggerFactory) {
    // checkNotNullFromProvides converts a null result into NullPointerException, so dependents
    // receive either a handler or an exception.
    return Preconditions.checkNotNullFromProvides(FirmwareStackTraceModule.INSTANCE.provideResetReasonHandler(loggerFactory));
  }
}
