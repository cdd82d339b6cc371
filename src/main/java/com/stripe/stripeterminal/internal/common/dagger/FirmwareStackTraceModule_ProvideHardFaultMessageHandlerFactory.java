/*
 * Supplies a HardFaultMessageHandler made by
 * FirmwareStackTraceModule.INSTANCE.provideHardFaultMessageHandler from a LoggerFactory, the one
 * dependency this class stores. Each get() reads the LoggerFactory provider again and calls the
 * module again.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.firmware.stacktrace.HardFaultMessageHandler;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FirmwareStackTraceModule_ProvideHardFaultMessageHandlerFactory implements Factory<HardFaultMessageHandler> {
  private final Provider<LoggerFactory> loggerFactoryProvider;

  private FirmwareStackTraceModule_ProvideHardFaultMessageHandlerFactory(
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public HardFaultMessageHandler get() {
    return provideHardFaultMessageHandler(loggerFactoryProvider.get());
  }

  public static FirmwareStackTraceModule_ProvideHardFaultMessageHandlerFactory create(
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new FirmwareStackTraceModule_ProvideHardFaultMessageHandlerFactory(loggerFactoryProvider);
  }

  public static HardFaultMessageHandler provideHardFaultMessageHandler(
      LoggerFactory loggerFactory) {
    // Static path for callers with a LoggerFactory in hand; a null handler from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(FirmwareStackTraceModule.INSTANCE.provideHardFaultMessageHandler(loggerFactory));
  }
}
