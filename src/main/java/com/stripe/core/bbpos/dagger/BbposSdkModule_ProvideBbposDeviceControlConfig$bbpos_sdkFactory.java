/*
 * Builds the BbposDeviceControlConfig from reader feature flags by calling the provide method on a
 * BbposSdkModule instance that the factory holds. get() resolves the flags provider, then passes
 * the module and the flags to the static method, which rejects a null result.
 */
package com.stripe.core.bbpos.dagger;

import com.stripe.core.bbpos.BbposDeviceControlConfig;
import com.stripe.jvmcore.featureflag.ReaderFeatureFlagsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BbposSdkModule_ProvideBbposDeviceControlConfig$bbpos_sdkFactory implements Factory<BbposDeviceControlConfig> {
  /**
   * This factory keeps the module object given to create(), because the provide method runs on
   * that instance rather than on a singleton.
   */
  private final BbposSdkModule module;

  private final Provider<ReaderFeatureFlagsProvider> readerFeatureFlagsProvider;

  @Override
  public BbposDeviceControlConfig get() {
    // The flags are resolved before the module method runs, so a failing flags provider stops
    // construction first.
    return provideBbposDeviceControlConfig$bbpos_sdk(module, readerFeatureFlagsProvider.get());
  }

  private BbposSdkModule_ProvideBbposDeviceControlConfig$bbpos_sdkFactory(BbposSdkModule module,
      Provider<ReaderFeatureFlagsProvider> readerFeatureFlagsProvider) {
    this.module = module;
    this.readerFeatureFlagsProvider = readerFeatureFlagsProvider;
  }

  public static BbposSdkModule_ProvideBbposDeviceControlConfig$bbpos_sdkFactory create(
      BbposSdkModule module,
      Provider<ReaderFeatureFlagsProvider> readerFeatureFlagsProvider) {
    return new BbposSdkModule_ProvideBbposDeviceControlConfig$bbpos_sdkFactory(module, readerFeatureFlagsProvider);
  }

  public static BbposDeviceControlConfig provideBbposDeviceControlConfig$bbpos_sdk(
      BbposSdkModule instance, ReaderFeatureFlagsProvider readerFeatureFlags) {
    // A null config from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBbposDeviceControlConfig$bbpos_sdk(readerFeatureFlags));
  }
}
