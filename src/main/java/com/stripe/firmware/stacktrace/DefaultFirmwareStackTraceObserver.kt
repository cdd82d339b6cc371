/*
 * Turns each firmware stack trace from the repository's flow into a structured stack-trace event,
 * then asks the clear handler to clear that crash by its hex ID. init starts a single collecting
 * coroutine in the given scope. dispose cancels that coroutine and drops the reference, so a later
 * init can start collecting again. The serial number on each event is read from the supplier when
 * the event is logged.
 */
package com.stripe.firmware.stacktrace

import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.FirmwareStackTraceEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 *  Listens to the firmware stack trace flow, and on every received stack trace
 *  logs an associated event.
 */
internal class DefaultFirmwareStackTraceObserver(
    private val scope: CoroutineScope,
    private val firmwareStackTraceRepository: FirmwareStackTraceRepository,
    private val structuredEventLogger: StructuredEventLogger,
    private val serialSupplier: () -> String?,
    private val clearStackTraceHandler: ClearStackTraceHandler
) : FirmwareStackTraceObserver {

    private var loggingJob: Job? = null

    override fun init() {
        // This guard prevents a second collector, which would log and clear every trace twice.
        if (loggingJob?.isActive == true) {
            return
        }

        loggingJob = scope.launch {
            // Traces are handled in arrival order, and each one is logged before its clear request
            // is made.
            firmwareStackTraceRepository.firmwareStackTraceFlow.collect { firmwareStackTrace ->
                structuredEventLogger.log(
                    // Falls back to the existing serial number when the supplier has none
                    eventData = EventData(
                        firmware_stack_trace_event = FirmwareStackTraceEvent(
                            firmware_crash_id = firmwareStackTrace.crashID,
                            firmware_crash_cfsr = firmwareStackTrace.cfsr,
                            firmware_crash_stack_trace_addresses = listOf(firmwareStackTrace.addr0, firmwareStackTrace.addr1),
                            firmware_version = firmwareStackTrace.firmwareVersion
                        )
                    ),
                    sourceIdentifier = TAG
                ) { indices ->
                    indices.copy(serial_number = serialSupplier() ?: indices.serial_number)
                }
                clearStackTraceHandler.clearStackTrace(firmwareStackTrace.crashIDHex)
            }
        }
    }

    override fun dispose() {
        // After cancellation, traces emitted later are neither logged nor cleared.
        loggingJob?.cancel()
        loggingJob = null
    }

    companion object {
        private const val TAG = "FirmwareStackTraceObserver"
    }
}
