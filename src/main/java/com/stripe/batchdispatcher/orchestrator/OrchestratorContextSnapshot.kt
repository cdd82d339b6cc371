/*
 * Freezes one set of computed limits into an immutable value that serves as both the collector and
 * the scheduler configuration, so both read identical numbers from one snapshot.
 */
package com.stripe.batchdispatcher.orchestrator

import com.stripe.batchdispatcher.collectors.CollectorConfiguration
import com.stripe.batchdispatcher.schedulers.SchedulerConfiguration

internal data class OrchestratorContextSnapshot(
    override val maxBatchBytes: Long,
    override val maxEntryBytes: Long,
    override val maxFileBytes: Long,
    override val pruneFileBytes: Long,
    override val schedulerIntervalMillis: Long,
    override val maxLogAgeDays: Int,
) :
    CollectorConfiguration,
    SchedulerConfiguration
