/*
 * Creates the BbposOtaListener for reader updates through BbposUpdateModule.INSTANCE. It takes a
 * ReaderUpdateListener, a LoggerFactory and a provider of a debug-log upload flag. The listener
 * and logger factory are resolved at get() time, but the flag's provider is handed on unresolved,
 * so no Boolean is read while the listener is built.
 */
package com.stripe.core.bbpos.dagger;

import com.stripe.core.bbpos.BbposOtaListener;
import com.stripe.core.hardware.updates.ReaderUpdateListener;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BbposUpdateModule_ProvideBbposOtaListenerFactory implements Factory<BbposOtaListener> {
  private final Provider<ReaderUpdateListener> listenerProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  /**
   * get() is never called on this field here; the object the module builds receives the provider
   * itself.
   */
  private final Provider<Boolean> shouldUploadBbposDebugLogProvider;

  @Override
  public BbposOtaListener get() {
    // Only the first two providers are resolved, in argument order; the third is passed as a
    // provider.
    return provideBbposOtaListener(listenerProvider.get(), loggerFactoryProvider.get(), shouldUploadBbposDebugLogProvider);
  }

  private BbposUpdateModule_ProvideBbposOtaListenerFactory(
      Provider<ReaderUpdateListener> listenerProvider, Provider<LoggerFactory> loggerFactoryProvider,
      Provider<Boolean> shouldUploadBbposDebugLogProvider) {
    this.listenerProvider = listenerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.shouldUploadBbposDebugLogProvider = shouldUploadBbposDebugLogProvider;
  }

  public static BbposUpdateModule_ProvideBbposOtaListenerFactory create(
      Provider<ReaderUpdateListener> listenerProvider, Provider<LoggerFactory> loggerFactoryProvider,
      Provider<Boolean> shouldUploadBbposDebugLogProvider) {
    return new BbposUpdateModule_ProvideBbposOtaListenerFactory(listenerProvider, loggerFactoryProvider, shouldUploadBbposDebugLogProvider);
  }

  /**
   * The field from get() is a dagger.internal.Provider and fits this javax.inject.Provider
   * parameter. A null listener from the module throws NullPointerException.
   */
  public static BbposOtaListener provideBbposOtaListener(ReaderUpdateListener listener,
      LoggerFactory loggerFactory,
      javax.inject.Provider<Boolean> shouldUploadBbposDebugLogProvider) {
    return Preconditions.checkNotNullFromProvides(BbposUpdateModule.INSTANCE.provideBbposOtaListener(listener, loggerFactory, shouldUploadBbposDebugLogProvider));
  }
}
