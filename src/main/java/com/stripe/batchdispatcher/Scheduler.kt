package com.stripe.batchdispatcher

import com.stripe.batchdispatcher.schedulers.SchedulerConfiguration

/** One minute between dispatches unless the orchestrator changes it. */
const val DEFAULT_DISPATCH_INTERVAL_MILLIS: Long = 60_000L

/**
 * Runs the next flush of a [BatchDispatcher] at the configured interval.
 */
interface Scheduler {
    fun scheduleNext(schedulerConfiguration: SchedulerConfiguration, callback: Callback)

    fun interface Callback {
        suspend fun flush()
    }
}
