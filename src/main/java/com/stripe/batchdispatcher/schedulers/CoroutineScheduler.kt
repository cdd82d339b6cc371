package com.stripe.batchdispatcher.schedulers

import com.stripe.batchdispatcher.Scheduler
import com.stripe.logwriter.LogWriter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implementation of `Scheduler` where `CoroutineScope.launch` is executed after the specified
 * delay.
 */
class CoroutineScheduler(
  private val workScope: CoroutineScope,
  private val logWriter: LogWriter
) : Scheduler {
  private val lock = Mutex()
  private var job: Job? = null

  private fun launchDelayJob(
    config: SchedulerConfiguration,
    callback: Scheduler.Callback
  ): Job {
    return workScope.launch {
      try {
        delay(config.schedulerIntervalMillis)
        lock.withLock {
          // Cleared before flush, so a scheduleNext made during or after the flush starts a fresh
          // job instead of being skipped as already scheduled.
          job = null
        }
        callback.flush()
      } catch (ex: CancellationException) {
        logWriter.v(TAG, "Cancelled scheduled dispatch.")
      }
    }
  }

  // Launch a new delayed job unless one is already active.
  override fun scheduleNext(schedulerConfiguration: SchedulerConfiguration, callback: Scheduler.Callback) {
    // Returns at once; the check and the launch run later under the mutex, so two calls close
    // together cannot both start a delayed job.
    workScope.launch {
      lock.withLock {
        val currentJob = job
        if (currentJob != null && currentJob.isActive) {
          // No need to cancel the existing job if it is pending.
          logWriter.w(TAG, "Already scheduled, not scheduling again.")
        } else {
          job = launchDelayJob(schedulerConfiguration, callback)
        }
      }
    }
  }

    private companion object {
        const val TAG = "CoroutineScheduler"
    }
}
