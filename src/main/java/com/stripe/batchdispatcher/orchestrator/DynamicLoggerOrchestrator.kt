/*
 * Supplies collector and scheduler limits that shrink when dispatches keep failing. Each dispatch
 * result goes to onDispatchResult, which counts consecutive failures not caused by missing network
 * and, on every third one, multiplies a shared rate by 0.85, down to a floor of 0.5. Each
 * configuration getter builds a fresh snapshot from that rate, which scales batch size, entry size
 * and interval while file limits and log age stay fixed. Callers must ask again after results
 * arrive to see the reduced values.
 */
package com.stripe.batchdispatcher.orchestrator

import com.stripe.batchdispatcher.DEFAULT_DISPATCH_INTERVAL_MILLIS
import com.stripe.batchdispatcher.Dispatcher
import com.stripe.batchdispatcher.collectors.CollectorConfiguration
import com.stripe.batchdispatcher.schedulers.SchedulerConfiguration
import com.stripe.logwriter.LogWriter
import com.stripe.stripeterminal.kotlinx.atomicfu.atomic

internal class DynamicLoggerOrchestrator(
    private val logWriter: LogWriter,
) : LoggerOrchestrator {
    /**
     * Scale applied to batch bytes, entry bytes and scheduler interval. It starts at 1.0, only
     * ever falls, and never goes below minimumAdjustmentFactor.
     */
    private var adjustmentRate = 1.0f

    private var maxBatchBytes = 1024 * 1024 * 3L
    private var maxEntryBytes = 1024 * 1024 * 1L
    private var maxFileBytes = 1024 * 1024 * 32L
    private var pruneFileBytes = 1024 * 1024 * 30L
    private val maxLogAgeDays = 31
    private var schedulerIntervalMillis = DEFAULT_DISPATCH_INTERVAL_MILLIS
    private var minimumAdjustmentFactor = 0.5f

    private val networkErrorCounter = atomic(0)

    private val adjustedMaxBatchBytes: Long get() = (maxBatchBytes * adjustmentRate).toLong()
    private val adjustedMaxEntryBytes: Long get() = (maxEntryBytes * adjustmentRate).toLong()
    private val adjustedSchedulerIntervalMillis: Long get() = (schedulerIntervalMillis * adjustmentRate).toLong()

    private fun toOrchestratorContextSnapshot(): OrchestratorContextSnapshot {
        return OrchestratorContextSnapshot(
            maxBatchBytes = adjustedMaxBatchBytes,
            maxEntryBytes = adjustedMaxEntryBytes,
            maxFileBytes = maxFileBytes,
            pruneFileBytes = pruneFileBytes,
            maxLogAgeDays = maxLogAgeDays,
            schedulerIntervalMillis = adjustedSchedulerIntervalMillis,
        )
    }

    override fun onDispatchResult(dispatchResult: Dispatcher.Result) {
        // After three failed dispatches not caused by missing network, scale the limits down (bounded below).
        if (dispatchResult is Dispatcher.Result.Retry && dispatchResult.reason != Dispatcher.Result.RetryReason.NO_NETWORK) {
            // Example: three failures take the rate from 1.0 to 0.85, then to 0.7225, 0.614 and
            // 0.522, after which it clamps at 0.5; batch bytes fall from 3 MiB to 1.5 MiB.
            if (networkErrorCounter.addAndGet(1) >= 3) {
                val previousAdjustmentRate = adjustmentRate
                adjustmentRate = (adjustmentRate * 0.85f).coerceAtLeast(minimumAdjustmentFactor)
                logWriter.d(TAG, "Decreasing by a factory of 0.85. old: $previousAdjustmentRate new: $adjustmentRate")
                networkErrorCounter.value = 0
            }
        } else if (dispatchResult == Dispatcher.Result.Success) {
            // A success clears the streak, so the failures must be consecutive; NO_NETWORK retries
            // neither count toward it nor reset it.
            networkErrorCounter.value = 0
        }
    }

    override fun toCollectorConfiguration(): CollectorConfiguration = this.toOrchestratorContextSnapshot()
    override fun toSchedulerConfiguration(): SchedulerConfiguration = this.toOrchestratorContextSnapshot()

    companion object {
        private val TAG = DynamicLoggerOrchestrator::class.simpleName.toString()
    }
}
