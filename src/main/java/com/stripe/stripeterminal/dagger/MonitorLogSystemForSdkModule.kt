/*
 * Supplies the monitor log system's feature-flag repository, built from reader feature flags.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.monitorlogsystem.DefaultMonitorLogsystemFeatureFlagRepository
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository
import com.stripe.proto.model.config.ReaderFeatureFlags
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton

@Module
object MonitorLogSystemForSdkModule {
    @Provides
    @Singleton
    fun provideMonitorLogSystemFeatureFlagRepository(
        readerFeatureFlagsProvider: Provider<ReaderFeatureFlags>
    ): MonitorLogSystemFeatureFlagRepository {
        // A Provider is passed instead of the flags, so Dagger does not resolve them when the
        // repository is built.
        return DefaultMonitorLogsystemFeatureFlagRepository(readerFeatureFlagsProvider)
    }
}
