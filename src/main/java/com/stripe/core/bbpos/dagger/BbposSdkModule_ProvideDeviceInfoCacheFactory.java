/*
 * Supplies the DeviceInfoCache by calling the held BbposSdkModule, which takes no other inputs,
 * and rejects a null result.
 */
package com.stripe.core.bbpos.dagger;

import com.stripe.core.bbpos.mappers.DeviceInfoCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BbposSdkModule_ProvideDeviceInfoCacheFactory implements Factory<DeviceInfoCache> {
  private final BbposSdkModule module;

  @Override
  public DeviceInfoCache get() {
    // The module is called on every get(), so whether the cache is shared depends on the module
    // itself or on scoping applied to this factory.
    return provideDeviceInfoCache(module);
  }

  private BbposSdkModule_ProvideDeviceInfoCacheFactory(BbposSdkModule module) {
    this.module = module;
  }

  public static BbposSdkModule_ProvideDeviceInfoCacheFactory create(BbposSdkModule module) {
    return new BbposSdkModule_ProvideDeviceInfoCacheFactory(module);
  }

  public static DeviceInfoCache provideDeviceInfoCache(BbposSdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfoCache());
  }
}
