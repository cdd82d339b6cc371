/*
 * Supplies the BbposDebugLogHandler through BbposControllerListenerModule.INSTANCE, from a
 * LoggerFactory and a provider of the debug-log upload flag. get() resolves only the logger
 * factory. The flag's provider goes to the module unresolved, so its value is not read while the
 * handler is built.
 */
package com.stripe.core.bbpos.hardware.dagger;

import com.stripe.core.bbpos.hardware.debuglog.BbposDebugLogHandler;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BbposControllerListenerModule_ProvideBbposDebugLogHandlerFactory implements Factory<BbposDebugLogHandler> {
  private final Provider<LoggerFactory> loggerFactoryProvider;

  /**
   * Kept and passed on as a provider, and get() is never called on it in this factory.
   */
  private final Provider<Boolean> shouldUploadBbposDebugLogProvider;

  @Override
  public BbposDebugLogHandler get() {
    // A new LoggerFactory is resolved on every call, along with a new handler from the module.
    return provideBbposDebugLogHandler(loggerFactoryProvider.get(), shouldUploadBbposDebugLogProvider);
  }

  private BbposControllerListenerModule_ProvideBbposDebugLogHandlerFactory(
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<Boolean> shouldUploadBbposDebugLogProvider) {
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.shouldUploadBbposDebugLogProvider = shouldUploadBbposDebugLogProvider;
  }

  public static BbposControllerListenerModule_ProvideBbposDebugLogHandlerFactory create(
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<Boolean> shouldUploadBbposDebugLogProvider) {
    return new BbposControllerListenerModule_ProvideBbposDebugLogHandlerFactory(loggerFactoryProvider, shouldUploadBbposDebugLogProvider);
  }

  /**
   * Callers outside Dagger must pass a javax.inject.Provider for the flag, not a Boolean. The
   * method throws NullPointerException if the module returns null.
   */
  public static BbposDebugLogHandler provideBbposDebugLogHandler(LoggerFactory loggerFactory,
      javax.inject.Provider<Boolean> shouldUploadBbposDebugLogProvider) {
    return Preconditions.checkNotNullFromProvides(BbposControllerListenerModule.INSTANCE.provideBbposDebugLogHandler(loggerFactory, shouldUploadBbposDebugLogProvider));
  }
}
