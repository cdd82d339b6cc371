/*
 * Supplies the Gator RequestCompressionDecider by feeding a FlaggedRequestCompressionDecider into
 * the singleton of RequestCompressionDeciderModule. It matches the client-logger factory in input
 * and flow, and only the module method it calls differs. Changes to how the Gator decider behaves
 * therefore belong in that module method rather than in this class.
 */
package com.stripe.jvmcore.client.dagger;

import com.stripe.jvmcore.client.FlaggedRequestCompressionDecider;
import com.stripe.jvmcore.client.RequestCompressionDecider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RequestCompressionDeciderModule_ProvideGatorRequestCompressionDecider$jvmcore_modules_clientFactory implements Factory<RequestCompressionDecider> {
  /**
   * create only stores this, and nothing is requested from it until get() runs.
   */
  private final Provider<FlaggedRequestCompressionDecider> flaggedRequestCompressionDeciderProvider;

  private RequestCompressionDeciderModule_ProvideGatorRequestCompressionDecider$jvmcore_modules_clientFactory(
      Provider<FlaggedRequestCompressionDecider> flaggedRequestCompressionDeciderProvider) {
    this.flaggedRequestCompressionDeciderProvider = flaggedRequestCompressionDeciderProvider;
  }

  @Override
  public RequestCompressionDecider get() {
    // Every call repeats the lookup and the module call, so this class keeps no state beyond the
    // stored provider.
    return provideGatorRequestCompressionDecider$jvmcore_modules_client(flaggedRequestCompressionDeciderProvider.get());
  }

  public static RequestCompressionDeciderModule_ProvideGatorRequestCompressionDecider$jvmcore_modules_clientFactory create(
      Provider<FlaggedRequestCompressionDecider> flaggedRequestCompressionDeciderProvider) {
    return new RequestCompressionDeciderModule_ProvideGatorRequestCompressionDecider$jvmcore_modules_clientFactory(flaggedRequestCompressionDeciderProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException here instead of a null injected
   * downstream.
   */
  public static RequestCompressionDecider provideGatorRequestCompressionDecider$jvmcore_modules_client(
      FlaggedRequestCompressionDecider flaggedRequestCompressionDecider) {
    return Preconditions.checkNotNullFromProvides(RequestCompressionDeciderModule.INSTANCE.provideGatorRequestCompressionDecider$jvmcore_modules_client(flaggedRequestCompressionDecider));
  }
}
