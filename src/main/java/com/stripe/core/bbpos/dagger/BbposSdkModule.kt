/*
 * Provides the Dagger bindings for the BBPOS SDK: one shared device-info cache and a reader config
 * built from the injected feature-flag provider.
 */
package com.stripe.core.bbpos.dagger

import com.stripe.core.bbpos.BbposDeviceControlConfig
import com.stripe.core.bbpos.mappers.DeviceInfoCache
import com.stripe.jvmcore.featureflag.ReaderFeatureFlagsProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class BbposSdkModule {
    /** Singleton, so the listener wrapper and the controller share one cache. */
    @Provides
    @Singleton
    fun provideDeviceInfoCache(): DeviceInfoCache = DeviceInfoCache()

    /**
     * This binding is unscoped, so each injection gets a new config object.
     */
    @Provides
    @JvmName("provideBbposDeviceControlConfig\$bbpos_sdk")
    internal fun provideBbposDeviceControlConfig(readerFeatureFlags: ReaderFeatureFlagsProvider): BbposDeviceControlConfig =
        BbposDeviceControlConfig(readerFeatureFlags)
}
