/*
 * Builds the single DefaultMonitorLogSystem from the collaborators the dependency graph supplies.
 * Each argument arrives as a function, and create calls each one it uses exactly once while
 * building, so each collaborator is resolved when the system is built and not later.
 */
package com.stripe.monitorlogsystem.dagger

import com.stripe.monitorlogsystem.DefaultMonitorLogSystem
import com.stripe.monitorlogsystem.MonitorLogDispatcher
import com.stripe.monitorlogsystem.MonitorLogEventFactory
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository
import com.stripe.monitorlogsystem.OnDiskMonitorLogRepository
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.time.Clock
import kotlinx.coroutines.CoroutineScope

object DefaultMonitorLogSystemFactory : MonitorLogSystemFactory {
    /**
     * The upload interval falls back only when the override function returns null: for example,
     * null gives 600_000, while an override of 30_000 passes through as 30_000.
     */
    override fun create(
        clock: () -> Clock,
        onDiskMonitorLogRepository: () -> OnDiskMonitorLogRepository,
        monitorLogSystemFeatureFlagRepository: () -> MonitorLogSystemFeatureFlagRepository,
        logSystemEventFactory: () -> MonitorLogEventFactory,
        logDispatcher: () -> MonitorLogDispatcher,
        coroutineScope: () -> CoroutineScope,
        isNetworkAvailableProvider: () -> IsNetworkAvailableProvider,
        overrideUploadIntervalMs: () -> Long?
    ): MonitorLogSystem = DefaultMonitorLogSystem(
        onDiskMonitorLogRepository = onDiskMonitorLogRepository(),
        clock = clock(),
        monitorLogSystemFeatureFlagRepository = monitorLogSystemFeatureFlagRepository(),
        logSystemEventFactory = logSystemEventFactory(),
        logDispatcher = logDispatcher(),
        coroutineScope = coroutineScope(),
        // Defaults to ten minutes when no override is provided.
        uploadIntervalMs = overrideUploadIntervalMs() ?: 600_000L
    )
}
