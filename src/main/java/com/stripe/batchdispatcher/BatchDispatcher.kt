package com.stripe.batchdispatcher

import com.stripe.batchdispatcher.orchestrator.LoggerOrchestrator
import com.stripe.logwriter.LogWriter
import kotlinx.coroutines.CancellationException

/**
 * Collects records, and on each scheduled flush sends the oldest batch through the [dispatcher].
 * A batch that was sent or dropped is removed from the collector; one to retry stays for the next
 * flush. The [loggerOrchestrator] sets the limits and hears every result.
 */
class BatchDispatcher<T>(
    private val collector: Collector<T>,
    private val dispatcher: Dispatcher<T>,
    private val scheduler: Scheduler,
    private val logWriter: LogWriter,
    private val loggerOrchestrator: LoggerOrchestrator,
) : Scheduler.Callback {
    init {
        collector.init(loggerOrchestrator.toCollectorConfiguration())
    }

    /** Stores [record] and schedules a flush. */
    fun log(record: T) {
        collector.collect(loggerOrchestrator.toCollectorConfiguration(), record)
        scheduler.scheduleNext(loggerOrchestrator.toSchedulerConfiguration(), this)
    }

    /** Stores the record [recordSupplier] gives, if it gives one, and schedules a flush. */
    fun log(recordSupplier: suspend () -> Result<T>) {
        collector.collect(loggerOrchestrator.toCollectorConfiguration(), recordSupplier)
        scheduler.scheduleNext(loggerOrchestrator.toSchedulerConfiguration(), this)
    }

    override suspend fun flush() {
        val configuration = loggerOrchestrator.toCollectorConfiguration()
        collector.pruneIfNeeded(configuration)
        val batch = collector.peek(configuration)
        if (batch.isEmpty()) return

        val result = try {
            dispatcher.dispatch(batch)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            logWriter.e(TAG, "Failed to dispatch a batch of ${batch.size}", e)
            collector.handleExceptionOnBatch(e, batch, configuration)
            return
        }
        loggerOrchestrator.onDispatchResult(result)
        when (result) {
            Dispatcher.Result.Success,
            Dispatcher.Result.Drop,
            -> collector.remove(batch, configuration)

            is Dispatcher.Result.Retry -> logWriter.d(TAG, "Keeping a batch of ${batch.size} to retry: ${result.reason}")
        }
        // More records may be waiting, and a kept batch is tried again.
        scheduler.scheduleNext(loggerOrchestrator.toSchedulerConfiguration(), this)
    }

    private companion object {
        const val TAG = "BatchDispatcher"
    }
}
