/*
 * Contract for whatever tunes logging limits. It may observe dispatch results, which the default
 * ignores, and it must expose collector and scheduler configurations; the companion returns the
 * adaptive implementation.
 */
package com.stripe.batchdispatcher.orchestrator

import com.stripe.batchdispatcher.Dispatcher
import com.stripe.batchdispatcher.collectors.CollectorConfiguration
import com.stripe.batchdispatcher.schedulers.SchedulerConfiguration
import com.stripe.logwriter.LogWriter

interface LoggerOrchestrator {
    fun onDispatchResult(dispatchResult: Dispatcher.Result) {}

    fun toCollectorConfiguration(): CollectorConfiguration
    fun toSchedulerConfiguration(): SchedulerConfiguration

    companion object {
        fun getDynamicLoggerOrchestrator(logWriter: LogWriter): LoggerOrchestrator {
            return DynamicLoggerOrchestrator(
                logWriter = logWriter,
            )
        }
    }
}
