/*
 * Supplies a ReactiveReaderUpdateListener for Dagger. get() resolves a CoroutineScope and passes
 * it to the static provideReactiveReaderUpdateListener, which asks
 * ReaderUpdateListenerModule.INSTANCE for the listener and checks it for null.
 */
package com.stripe.hardware.reactive.dagger;

import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ReaderUpdateListenerModule_ProvideReactiveReaderUpdateListenerFactory implements Factory<ReactiveReaderUpdateListener> {
  /**
   * The scope is read only inside get() and never at construction, so the provider is consulted
   * once per request.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private ReaderUpdateListenerModule_ProvideReactiveReaderUpdateListenerFactory(
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ReactiveReaderUpdateListener get() {
    return provideReactiveReaderUpdateListener(coroutineScopeProvider.get());
  }

  public static ReaderUpdateListenerModule_ProvideReactiveReaderUpdateListenerFactory create(
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ReaderUpdateListenerModule_ProvideReactiveReaderUpdateListenerFactory(coroutineScopeProvider);
  }

  public static ReactiveReaderUpdateListener provideReactiveReaderUpdateListener(
      CoroutineScope coroutineScope) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(ReaderUpdateListenerModule.INSTANCE.provideReactiveReaderUpdateListener(coroutineScope));
  }
}
