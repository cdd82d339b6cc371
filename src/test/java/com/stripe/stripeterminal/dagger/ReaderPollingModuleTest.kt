package com.stripe.stripeterminal.dagger

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.NoTraces
import com.stripe.time.Clock
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The reader poller polls at once, then every ten minutes; after a pause it waits only what was
 * left of the interval, and after an end it polls at once again.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ReaderPollingModuleTest {
    private val scheduler = TestCoroutineScheduler()

    private val clock = object : Clock {
        override fun currentTimeMillis() = scheduler.currentTime

        override fun elapsedTimeMillis() = scheduler.currentTime
    }


    private val loggerFactory = object : LoggerFactory {
        override fun create(name: String) = NoTraces
    }

    private fun advanceTo(time: Long) {
        scheduler.advanceTimeBy(time - scheduler.currentTime)
        scheduler.runCurrent()
    }

    @Test
    fun pollsAtOnceThenEveryTenMinutesAndAResumeWaitsOnlyTheRest() {
        val poller = ReaderPollingModule.provideDefaultReaderInfoPoller(StandardTestDispatcher(scheduler), clock, loggerFactory)
        var polls = 0

        poller.startPolling { polls++ }
        scheduler.runCurrent()
        assertEquals(1, polls)

        // Paused 4 minutes after the poll and resumed at 7: the next poll comes 6 minutes later.
        advanceTo(240_000)
        poller.pausePolling()
        advanceTo(420_000)
        poller.startPolling { polls++ }
        advanceTo(779_999)
        assertEquals(1, polls)
        advanceTo(780_000)
        assertEquals(2, polls)
        advanceTo(1_379_999)
        assertEquals(2, polls)
        advanceTo(1_380_000)
        assertEquals(3, polls)

        // Ended and started again: it polls at once.
        poller.endPolling()
        advanceTo(1_400_000)
        poller.startPolling { polls++ }
        scheduler.runCurrent()
        assertEquals(4, polls)
        poller.endPolling()
    }
}
