/*
 * Runs RSSI polling operations against a status manager and a stub adapter while the reader's
 * state changes. The trace results and logged error codes are collected to check when a poll
 * succeeds. A fresh operation is built and run for each poll, while the status manager, the
 * adapter's RSSI source and the collected lists persist across polls. The steps build on one
 * another: not connected, connected, busy, idle again, then an adapter that throws.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.polling

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TapUseCase
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ReaderRssiInfoPollingOperationTest {
    /**
     * Every trace result passed to endOperation; all four polls end their trace, failures
     * included.
     */
    private val results = mutableListOf<ApplicationTraceResult>()
    /**
     * Error codes of TerminalExceptions logged through e with a throwable; any other throwable is
     * ignored.
     */
    private val errors = mutableListOf<TerminalErrorCode>()
    private val logger = object : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
        override fun v(message: String, vararg tags: Pair<String, Any?>) {}
        override fun d(message: String, vararg tags: Pair<String, Any?>) {}
        override fun i(message: String, vararg tags: Pair<String, Any?>) {}
        override fun w(message: String, vararg tags: Pair<String, Any?>) {}
        override fun e(message: String, vararg tags: Pair<String, Any?>) {}
        override fun e(message: String, throwable: Throwable?, vararg tags: Pair<String, Any?>) {
            (throwable as? TerminalException)?.let { errors += it.errorCode }
        }
        override fun startOperation(trace: ApplicationTrace, identifier: String) {}
        override fun endOperation(result: ApplicationTraceResult, identifier: String) { results += result }
    }
    private val statusManager = TerminalStatusManager(object : TerminalListener {})
    /**
     * Reassigned later so the adapter throws instead of answering.
     */
    private var rssi: () -> Int = { -58 }
    private val adapter = object : Adapter() {
        override fun adapterType() = AdapterType.TTP
        override fun requestReaderRssiInfo() = rssi()
    }

    /**
     * Builds a new operation and runs it at once; its result fields are read right after run
     * returns.
     */
    private fun poll() = ReaderRssiInfoPollingOperation(TerminalSessionRepository(logger), logger, statusManager, adapter)
        .apply { run() }

    @Test
    fun pollsOnlyAConnectedIdleReaderAndTracesTheOutcome() {
        // With no reader connected, the poll fails with NOT_CONNECTED_TO_READER.
        assertFalse(poll().succeeded)
        assertEquals(listOf(TerminalErrorCode.NOT_CONNECTED_TO_READER), errors)

        statusManager.reportReaderConnecting(
            Reader(DeviceType.TAP_TO_PAY_DEVICE),
            ConnectionConfiguration.TapToPayConnectionConfiguration(TapUseCase.Pay("tml_1")),
        )
        statusManager.reportReaderConnected()
        assertTrue(poll().succeeded)
        // The adapter's -58 is carried in the trace result.
        assertEquals(ReaderRssiInfoPollingTrace.Result(-58), results.last())

        // Waiting for input makes the reader busy, so the poll is refused with READER_BUSY.
        statusManager.waitForInput()
        assertFalse(poll().succeeded)
        assertEquals(TerminalErrorCode.READER_BUSY, errors.last())

        // endPaymentFlow makes the reader idle again, so this poll reaches the adapter. The
        // adapter's exception is logged, and the operation ends completed but not succeeded.
        statusManager.endPaymentFlow()
        rssi = { throw TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "no answer") }
        val failed = poll()
        assertTrue(failed.isCompleted)
        assertFalse(failed.succeeded)
        assertEquals(TerminalErrorCode.UNEXPECTED_SDK_ERROR, errors.last())
        // Four polls give four trace results.
        assertEquals(4, results.size)
    }
}
