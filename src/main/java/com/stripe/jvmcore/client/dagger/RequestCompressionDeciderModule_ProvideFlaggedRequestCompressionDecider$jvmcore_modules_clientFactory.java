/*
 * Builds the FlaggedRequestCompressionDecider from a ReaderFeatureFlagsProvider. The client-logger
 * and Gator decider factories in this package both take this type as input, so it sits upstream of
 * both. get() pulls the feature flags provider, hands it to the singleton of
 * RequestCompressionDeciderModule and rejects a null result with NullPointerException.
 */
package com.stripe.jvmcore.client.dagger;

import com.stripe.jvmcore.client.FlaggedRequestCompressionDecider;
import com.stripe.jvmcore.featureflag.ReaderFeatureFlagsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RequestCompressionDeciderModule_ProvideFlaggedRequestCompressionDecider$jvmcore_modules_clientFactory implements Factory<FlaggedRequestCompressionDecider> {
  /**
   * Holds the source of the feature flags provider rather than the provider itself; it is only
   * called inside get().
   */
  private final Provider<ReaderFeatureFlagsProvider> readerFeatureFlagsProvider;

  private RequestCompressionDeciderModule_ProvideFlaggedRequestCompressionDecider$jvmcore_modules_clientFactory(
      Provider<ReaderFeatureFlagsProvider> readerFeatureFlagsProvider) {
    this.readerFeatureFlagsProvider = readerFeatureFlagsProvider;
  }

  @Override
  public FlaggedRequestCompressionDecider get() {
    // Nothing is cached here: two get() calls make two module calls, each with a freshly requested
    // flags provider.
    return provideFlaggedRequestCompressionDecider$jvmcore_modules_client(readerFeatureFlagsProvider.get());
  }

  public static RequestCompressionDeciderModule_ProvideFlaggedRequestCompressionDecider$jvmcore_modules_clientFactory create(
      Provider<ReaderFeatureFlagsProvider> readerFeatureFlagsProvider) {
    return new RequestCompressionDeciderModule_ProvideFlaggedRequestCompressionDecider$jvmcore_modules_clientFactory(readerFeatureFlagsProvider);
  }

  /**
   * Can be called directly with an existing flags provider, which skips the Provider indirection.
   */
  public static FlaggedRequestCompressionDecider provideFlaggedRequestCompressionDecider$jvmcore_modules_client(
      ReaderFeatureFlagsProvider provider) {
    return Preconditions.checkNotNullFromProvides(RequestCompressionDeciderModule.INSTANCE.provideFlaggedRequestCompressionDecider$jvmcore_modules_client(provider));
  }
}
