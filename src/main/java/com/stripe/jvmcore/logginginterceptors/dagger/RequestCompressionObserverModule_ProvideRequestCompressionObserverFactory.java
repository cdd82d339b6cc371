/*
 * Supplies a RequestCompressionObserver by passing a debug-build Boolean and a
 * RequestCompressionFailureReporter to the provide method on the RequestCompressionObserverModule
 * INSTANCE. Each get call reads both providers afresh and builds a new result, and the static
 * method can also be called directly with plain values.
 */
package com.stripe.jvmcore.logginginterceptors.dagger;

import com.stripe.jvmcore.client.RequestCompressionObserver;
import com.stripe.jvmcore.logginginterceptors.RequestCompressionFailureReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RequestCompressionObserverModule_ProvideRequestCompressionObserverFactory implements Factory<RequestCompressionObserver> {
  private final Provider<Boolean> isDebugBuildProvider;

  private final Provider<RequestCompressionFailureReporter> failureReporterProvider;

  private RequestCompressionObserverModule_ProvideRequestCompressionObserverFactory(
      Provider<Boolean> isDebugBuildProvider,
      Provider<RequestCompressionFailureReporter> failureReporterProvider) {
    this.isDebugBuildProvider = isDebugBuildProvider;
    this.failureReporterProvider = failureReporterProvider;
  }

  @Override
  public RequestCompressionObserver get() {
    // The flag is read before the reporter, and unboxing a null Boolean here would throw
    // NullPointerException.
    return provideRequestCompressionObserver(isDebugBuildProvider.get(), failureReporterProvider.get());
  }

  public static RequestCompressionObserverModule_ProvideRequestCompressionObserverFactory create(
      Provider<Boolean> isDebugBuildProvider,
      Provider<RequestCompressionFailureReporter> failureReporterProvider) {
    return new RequestCompressionObserverModule_ProvideRequestCompressionObserverFactory(isDebugBuildProvider, failureReporterProvider);
  }

  public static RequestCompressionObserver provideRequestCompressionObserver(
      boolean isDebugBuild, RequestCompressionFailureReporter failureReporter) {
    // A null result from the module method is turned into a NullPointerException rather than
    // passed on.
    return Preconditions.checkNotNullFromProvides(RequestCompressionObserverModule.INSTANCE.provideRequestCompressionObserver(isDebugBuild, failureReporter));
  }
}
