/*
 * Runs a background coroutine that calls onPoll, first at once and then every ten minutes, and
 * lets a paused wait resume where it stopped. Each poll stores its time; pausePolling stores the
 * pause time and cancels the job. startPolling launches a job only when none is active, and
 * endPolling clears both timestamps so the next start polls immediately.
 */
package com.stripe.stripeterminal.internal.common.polling

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DefaultReaderInfoPoller(
    private val io: CoroutineDispatcher,
    private val clock: Clock,
    loggerFactory: LoggerFactory,
) : ReaderInfoPoller {

    companion object {
        /**
         * 600000 ms.
         */
        private val POLLING_DELAY = 10.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
    }

    private var lastPollingJobPausedTimeInMillis: Long? = null
    private var lastReceivedCommandTimeInMillis: Long? = null
    private var pollingJob: Job? = null
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult> =
        loggerFactory.create(ReaderInfoPoller::class)

    /**
     * Example: last poll at 0, pause at 4 min, restart at 6 min gives 10 - (4 - 0) = 6 min; a
     * restart after 10 min gives 0.
     */
    private fun calculateDelayMillis(): Long {
        // No poll since creation or endPolling, so poll immediately.
        val lastReceivedCommand = lastReceivedCommandTimeInMillis ?: return 0L
        // No pause since the last poll, so wait the full interval.
        val lastPollingJobPausedTime = lastPollingJobPausedTimeInMillis ?: return POLLING_DELAY

        return if (lastReceivedCommand + POLLING_DELAY < clock.currentTimeMillis()) {
            0L
        } else {
            POLLING_DELAY - (lastPollingJobPausedTime - lastReceivedCommand)
        }
    }

    override fun endPolling() {
        logger.i("ReaderInfoPoller endPolling")
        lastReceivedCommandTimeInMillis = null
        lastPollingJobPausedTimeInMillis = null
        pollingJob?.cancel()
    }

    override fun pausePolling() {
        logger.i("ReaderInfoPoller pausePolling")
        lastPollingJobPausedTimeInMillis = clock.currentTimeMillis()
        pollingJob?.cancel()
    }

    override fun startPolling(onPoll: () -> Unit) {
        logger.i("ReaderInfoPoller startPolling")
        // Keeps a second loop from running alongside the active one.
        if (pollingJob?.isActive == true) {
            return
        }

        pollingJob = CoroutineScope(io + SupervisorJob()).launch {
            while (isActive) {
                delay(calculateDelayMillis())
                lastReceivedCommandTimeInMillis = clock.currentTimeMillis()
                // Clearing the pause time makes the next wait the full interval.
                lastPollingJobPausedTimeInMillis = null
                onPoll()
            }
        }
    }
}
