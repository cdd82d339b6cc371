/*
 * Connects a reader-connectivity event logger to a status manager and drives the manager through
 * connect, disconnect and failed-connect reports, then checks which events reach the structured
 * event logger. Each logged event is stored with the serial number the logger writes into fresh
 * search indices. The unconfined dispatcher lets the collector run on the thread that reports, so
 * events are recorded by the time each report call returns and the assertions need no waiting.
 */
package com.stripe.stripeterminal.internal.common.log

import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.SearchIndices
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.PosConnectivityEvent
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.PosConnectivityEvent.ConnectionMode
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TapUseCase
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class DefaultReaderConnectivityEventLoggerTest {
    /**
     * Pairs of each connectivity event and the serial number that the logger's search-index update
     * sets.
     */
    private val logged = mutableListOf<Pair<PosConnectivityEvent, String?>>()
    private val structuredEventLogger = object : StructuredEventLogger {
        override fun log(eventData: EventData, sourceIdentifier: String, updateSearchIndices: (SearchIndices) -> SearchIndices) {
            // Applies the update to empty indices to see which serial number the logger attaches.
            logged += eventData.connectivity_event!! to updateSearchIndices(SearchIndices()).serial_number
        }
    }

    @Test
    fun connectivityEventsAreLoggedWithModeAndSerialUntilStopped() {
        val statusManager = TerminalStatusManager(object : TerminalListener {})
        val logger = DefaultReaderConnectivityEventLogger(
            statusManager, { null }, structuredEventLogger, CoroutineScope(Dispatchers.Unconfined),
        )
        logger.start()
        // A second start must not register a second collector, or every event would be logged
        // twice.
        logger.start()
        val reader = Reader(DeviceType.TAP_TO_PAY_DEVICE, serialNumber = "TTP-1")
        val config = ConnectionConfiguration.TapToPayConnectionConfiguration(TapUseCase.Pay("tml_1"))

        statusManager.reportReaderConnecting(reader, config)
        statusManager.reportReaderConnected()
        // The first DisconnectReason value serves as any reason; this disconnect is expected to be
        // logged with failed set to false.
        statusManager.reportReaderDisconnected(DisconnectReason.values().first(), null)
        statusManager.reportReaderConnecting(reader, config)
        // A failed attempt is logged as connectFailed.
        statusManager.reportReaderConnectFailed(DisconnectReason.values().first())
        logger.stop()
        // Reports made after stop must add nothing.
        statusManager.reportReaderConnecting(reader, config)
        statusManager.reportReaderConnected()

        // Connecting is not logged; a second start adds no second collector; nothing after stop.
        assertEquals(3, logged.size)
        // Every event carries the tap-to-pay mode and the serial number of the reader given in the
        // connecting report.
        logged.forEach { (event, serial) ->
            assertEquals(ConnectionMode.TAP_TO_PAY, event.connectionMode)
            assertEquals("TTP-1", serial)
        }
        // Events are logged in report order: connect, disconnect, connect failed.
        assertNotNull(logged[0].first.eventType!!.connect)
        assertEquals(false, logged[1].first.eventType!!.disconnect!!.failed)
        assertNotNull(logged[2].first.eventType!!.connectFailed)
    }
}
