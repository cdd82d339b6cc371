/*
 * Checks DefaultReaderInfoFetcher against a scripted ReaderInfoController. Each request runs the
 * next scripted answer, which pushes events into the ReactiveReaderStatusListener that the fetcher
 * also watches. fetchReaderInfo turns those events into a Result, and readerInfo holds the info it
 * accepted.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.hardware.reactive.ReaderInfo
import com.stripe.hardware.reactive.ReaderInfoHealthLogger
import com.stripe.hardware.status.ExternalUsbChannelError
import com.stripe.hardware.status.ExternalUsbChannelErrorPhase
import com.stripe.logging.terminal.log.NoTraces
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DefaultReaderInfoFetcherTest {
    private val info = ReaderInfo(serial = "CHB2041", firmwareVersion = "2.01", rawReaderData = mapOf("serialNumber" to "CHB2041"))

    /** Answers each request through the status listener, as the device listener does. */
    private class Controller(private val answers: List<(ReactiveReaderStatusListener) -> Unit>) : ReaderInfoController {
        // Set by fetcher() before any request; a request made earlier would throw
        // UninitializedPropertyAccessException.
        lateinit var listener: ReactiveReaderStatusListener
        var requests = 0

        override fun requestReaderInfo() {
            // The index is capped at the last answer, so that answer repeats for every later
            // request: with a single busy answer, every request is busy.
            answers[minOf(requests, answers.lastIndex)](listener)
            requests++
        }
    }

    private fun fetcher(scope: CoroutineScope, controller: Controller): DefaultReaderInfoFetcher {
        // The listener runs in the test scope and is shared by the controller and the fetcher, so
        // scripted answers reach the fetcher.
        controller.listener = ReactiveReaderStatusListener(scope, NoTraces)
        return DefaultReaderInfoFetcher(controller, controller.listener, NoHealthLogger, scope)
    }

    @Test
    fun busyReaderIsAskedAgainAndBatteryOnlyUpdatesAreSkipped() = runTest {
        val battery = ReaderInfo(
            rawReaderData = mapOf("batteryLevel" to "80", "isCharging" to "0", "isUsbConnected" to "0"),
            batteryLevel = 0.8f,
            isCharging = false,
            isUsbConnected = false,
        )
        // First request: busy. Second: a battery-only update, then the full info.
        val controller = Controller(
            listOf(
                { it.handleDeviceBusy() },
                {
                    it.handleDeviceInfo(battery)
                    it.handleDeviceInfo(info)
                },
            ),
        )
        val fetcher = fetcher(this, controller)

        // The result is the full info: the busy reply led to a second request, and the
        // battery-only update did not end the fetch.
        assertEquals(Result.success(info), fetcher.fetchReaderInfo())
        assertEquals(2, controller.requests)
        assertEquals(info, fetcher.readerInfo.value)
    }

    @Test
    fun readerFailureAndEndlessBusyEndTheFetch() = runTest {
        val error = ExternalUsbChannelError.TimeoutError(ExternalUsbChannelErrorPhase.Read, "Read data timeout")
        // A reader exception ends the fetch with that same error object and leaves readerInfo
        // unset.
        val failing = fetcher(this, Controller(listOf({ it.handleReaderException(error) })))
        assertSame(error, failing.fetchReaderInfo().exceptionOrNull())
        assertNull(failing.readerInfo.value)

        // Every request is busy; runTest's virtual time skips the waits between retries.
        val busy = Controller(listOf({ it.handleDeviceBusy() }))
        val result = fetcher(this, busy).fetchReaderInfo()
        assertTrue(result.exceptionOrNull() is ReaderInfoDeviceBusyException)
        // The first request and 15 retries, one second apart.
        assertEquals(16, busy.requests)
    }

    private object NoHealthLogger : ReaderInfoHealthLogger {
        override fun onEvent(event: ReaderInfoHealthLogger.Event) = Unit
    }

}
