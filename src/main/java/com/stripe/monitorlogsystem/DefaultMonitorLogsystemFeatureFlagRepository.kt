/*
 * Reports whether monitoring of the log system is enabled by reading enable_monitor_logsystem from
 * the ReaderFeatureFlags that the provider returns on each call.
 */
package com.stripe.monitorlogsystem

import com.stripe.proto.model.config.ReaderFeatureFlags

import javax.inject.Provider

class DefaultMonitorLogsystemFeatureFlagRepository(
    private val readerFeatureFlags: Provider<ReaderFeatureFlags>
): MonitorLogSystemFeatureFlagRepository {

    override fun monitorLogSystemEnabled(): Boolean =
        readerFeatureFlags.get().enable_monitor_logsystem
}
