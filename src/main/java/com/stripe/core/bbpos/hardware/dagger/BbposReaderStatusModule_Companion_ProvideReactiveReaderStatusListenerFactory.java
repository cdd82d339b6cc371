/*
 * Builds the ReactiveReaderStatusListener through BbposReaderStatusModule.Companion from a
 * CoroutineScope and a LoggerFactory. Both providers are resolved on each get(), the scope first,
 * and their values are passed in that order. A null listener from the companion throws
 * NullPointerException instead of being injected.
 */
package com.stripe.core.bbpos.hardware.dagger;

import com.stripe.core.bbpos.hardware.ReactiveReaderStatusListener;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BbposReaderStatusModule_Companion_ProvideReactiveReaderStatusListenerFactory implements Factory<ReactiveReaderStatusListener> {
  /**
   * Supplies the scope handed to the listener; this factory does not choose which binding provides
   * it.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  @Override
  public ReactiveReaderStatusListener get() {
    // The listener is rebuilt on every call, unless scoping is applied to this factory.
    return provideReactiveReaderStatusListener(scopeProvider.get(), loggerFactoryProvider.get());
  }

  private BbposReaderStatusModule_Companion_ProvideReactiveReaderStatusListenerFactory(
      Provider<CoroutineScope> scopeProvider, Provider<LoggerFactory> loggerFactoryProvider) {
    this.scopeProvider = scopeProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  public static BbposReaderStatusModule_Companion_ProvideReactiveReaderStatusListenerFactory create(
      Provider<CoroutineScope> scopeProvider, Provider<LoggerFactory> loggerFactoryProvider) {
    return new BbposReaderStatusModule_Companion_ProvideReactiveReaderStatusListenerFactory(scopeProvider, loggerFactoryProvider);
  }

  /**
   * Direct entry that takes resolved values, with the scope before the logger factory.
   */
  public static ReactiveReaderStatusListener provideReactiveReaderStatusListener(
      CoroutineScope scope, LoggerFactory loggerFactory) {
    return Preconditions.checkNotNullFromProvides(BbposReaderStatusModule.Companion.provideReactiveReaderStatusListener(scope, loggerFactory));
  }
}
