/*
 * How long, in milliseconds, a Scheduler waits before the next flush.
 */
package com.stripe.batchdispatcher.schedulers

interface SchedulerConfiguration {
    val schedulerIntervalMillis: Long
}
