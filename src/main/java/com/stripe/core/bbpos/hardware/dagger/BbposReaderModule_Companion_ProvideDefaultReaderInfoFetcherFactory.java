/*
 * Assembles the DefaultReaderInfoFetcher through BbposReaderModule.Companion from four inputs: a
 * reader info controller, a reactive reader status listener, a reader info health logger and a
 * CoroutineScope. get() resolves all four providers and passes them in that fixed order to the
 * static method. That method delegates to the companion and rejects a null result. The fetcher is
 * rebuilt on every get(), unless something else scopes this factory.
 */
package com.stripe.core.bbpos.hardware.dagger;

import com.stripe.core.bbpos.hardware.DefaultReaderInfoFetcher;
import com.stripe.core.bbpos.hardware.ReactiveReaderStatusListener;
import com.stripe.core.bbpos.hardware.ReaderInfoController;
import com.stripe.hardware.reactive.ReaderInfoHealthLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BbposReaderModule_Companion_ProvideDefaultReaderInfoFetcherFactory implements Factory<DefaultReaderInfoFetcher> {
  private final Provider<ReaderInfoController> readerInfoControllerProvider;

  private final Provider<ReactiveReaderStatusListener> readerStatusListenerProvider;

  private final Provider<ReaderInfoHealthLogger> readerInfoHealthLoggerProvider;

  /**
   * Supplies the CoroutineScope that is passed to the companion as appScope.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  @Override
  public DefaultReaderInfoFetcher get() {
    // Java evaluates the four get() calls left to right, so an exception from one provider stops
    // construction before the later providers or the module run.
    return provideDefaultReaderInfoFetcher(readerInfoControllerProvider.get(), readerStatusListenerProvider.get(), readerInfoHealthLoggerProvider.get(), appScopeProvider.get());
  }

  /**
   * Private, so instances come only from create(), which takes the providers in this same order.
   */
  private BbposReaderModule_Companion_ProvideDefaultReaderInfoFetcherFactory(
      Provider<ReaderInfoController> readerInfoControllerProvider,
      Provider<ReactiveReaderStatusListener> readerStatusListenerProvider,
      Provider<ReaderInfoHealthLogger> readerInfoHealthLoggerProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.readerInfoControllerProvider = readerInfoControllerProvider;
    this.readerStatusListenerProvider = readerStatusListenerProvider;
    this.readerInfoHealthLoggerProvider = readerInfoHealthLoggerProvider;
    this.appScopeProvider = appScopeProvider;
  }

  public static BbposReaderModule_Companion_ProvideDefaultReaderInfoFetcherFactory create(
      Provider<ReaderInfoController> readerInfoControllerProvider,
      Provider<ReactiveReaderStatusListener> readerStatusListenerProvider,
      Provider<ReaderInfoHealthLogger> readerInfoHealthLoggerProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new BbposReaderModule_Companion_ProvideDefaultReaderInfoFetcherFactory(readerInfoControllerProvider, readerStatusListenerProvider, readerInfoHealthLoggerProvider, appScopeProvider);
  }

  /**
   * Lets callers build a fetcher directly from instances, without providers. The arguments reach
   * the companion in the same order, and a null result throws NullPointerException.
   */
  public static DefaultReaderInfoFetcher provideDefaultReaderInfoFetcher(
      ReaderInfoController readerInfoController, ReactiveReaderStatusListener readerStatusListener,
      ReaderInfoHealthLogger healthLogger, CoroutineScope appScope) {
    return Preconditions.checkNotNullFromProvides(BbposReaderModule.Companion.provideDefaultReaderInfoFetcher(readerInfoController, readerStatusListener, healthLogger, appScope));
  }
}
