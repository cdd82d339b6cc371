package com.stripe.stripeterminal.internal.common.log

import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.stripeterminal.external.models.ReaderConnection
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.connectivity.ReaderConnectivityEvent
import com.stripe.stripeterminal.internal.common.storage.BluetoothDeviceNameRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class DefaultReaderConnectivityEventLogger(
    val terminalStatusManager: TerminalStatusManager,
    private val bluetoothDeviceNameRepository: BluetoothDeviceNameRepository,
    val structuredEventLogger: StructuredEventLogger,
    private val scope: CoroutineScope,
) : ReaderConnectivityEventLogger {
    private var loggingJob: Job? = null

    override fun start() {
        // Without this guard, a second start() would add another collector and every event would
        // be logged twice.
        if (loggingJob?.isActive == true) {
            return
        }

        loggingJob = scope.launch {
            terminalStatusManager.readerConnectivityEventFlow.collect { event ->
                event.toLoggingConnectivityEvent()?.let {
                    // Events that toLoggingConnectivityEvent() maps to null are skipped, not
                    // logged.
                    structuredEventLogger.log(
                        EventData(connectivity_event = it),
                        EVENT_NAME,
                    ) {
                        // Overrides serial_number only when the event yields one; otherwise the
                        // logger's own value stays.
                        it.copy(
                            serial_number = event.getReaderSerialNumber() ?: it.serial_number
                        )
                    }
                }
            }
        }
    }

    override fun stop() {
        loggingJob?.cancel()
        // Dropping the finished job lets a later start() launch a fresh collector.
        loggingJob = null
    }

    companion object {
        private const val EVENT_NAME = "ReaderConnectivityEventLogger"
    }

    /** Derives a reader serial number from a reader connectivity event. */
    fun ReaderConnectivityEvent.getReaderSerialNumber(): String? {
        // Non-Bluetooth serials are reported unchanged, including null.
        if (reader.connection !is ReaderConnection.Bluetooth) {
            return reader.serialNumber
        }

        // A Bluetooth serial is looked up as a device name; with no mapping the raw serial is
        // kept.
        return reader.serialNumber?.let { serial ->
            val deviceSerial = bluetoothDeviceNameRepository.getDeviceSerialFromName(serial)
            deviceSerial ?: serial
        }
    }
}
