/*
 * Turns reader connectivity events from the terminal status manager into structured
 * PosConnectivityEvent log entries. start launches one coroutine in the given scope that collects
 * readerConnectivityEventFlow and maps each event through toLoggingConnectivityEvent. Non-null
 * results go to the structured event logger under a fixed event name, with the serial number
 * patched from the event's reader. stop cancels that coroutine, and a later start launches a new
 * one. The private mapping functions translate SDK enums one-to-one into the logging schema's
 * enums.
 */
package com.stripe.stripeterminal.internal.common.log

import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.PosConnectivityEvent
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.ReaderConnection
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.connectivity.ReaderConnectivityEvent
import com.stripe.stripeterminal.internal.common.enum_.InternalDisconnectReason
import com.stripe.stripeterminal.internal.common.enum_.ReaderConnectingStage
import com.stripe.stripeterminal.internal.common.extensions.loggingConnectionMode
import com.stripe.stripeterminal.internal.common.storage.BluetoothDeviceNameRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * terminalStatusManager and structuredEventLogger are public properties, while the repository and
 * scope are private; the scope owns the collecting coroutine, so cancelling the scope also ends
 * logging.
 */
internal class DefaultReaderConnectivityEventLogger(
    val terminalStatusManager: TerminalStatusManager,
    private val bluetoothDeviceNameRepository: BluetoothDeviceNameRepository,
    val structuredEventLogger: StructuredEventLogger,
    private val scope: CoroutineScope,
) : ReaderConnectivityEventLogger {
    /**
     * Handle to the collecting coroutine; null before the first start and after stop.
     */
    private var loggingJob: Job? = null

    override fun start() {
        // Only a live job blocks a restart: a job that completed or was cancelled reports isActive
        // false and is replaced by a new one.
        if (loggingJob?.isActive == true) {
            return
        }

        // launch returns at once, so start does not block; events are handled on the scope's
        // context, not the caller's thread.
        loggingJob = scope.launch {
            // collect suspends for as long as the flow emits, and events are handled one at a
            // time, in order, on this coroutine.
            terminalStatusManager.readerConnectivityEventFlow.collect { event ->
                event.toLoggingConnectivityEvent()?.let {
                    structuredEventLogger.log(
                        EventData(connectivity_event = it),
                        EVENT_NAME,
                    ) {
                        // The inner it is the lambda's own argument and shadows the mapped event
                        // above; only its serial_number is replaced, and a null from
                        // getReaderSerialNumber keeps the existing value.
                        it.copy(
                            serial_number = event.getReaderSerialNumber() ?: it.serial_number
                        )
                    }
                }
            }
        }
    }

    override fun stop() {
        // Calling stop when nothing is running does nothing, since loggingJob is then null.
        loggingJob?.cancel()
        // Clearing the reference returns the logger to its initial state before the next start.
        loggingJob = null
    }

    companion object {
        /**
         * Name passed with every connectivity entry this logger writes.
         */
        private const val EVENT_NAME = "ReaderConnectivityEventLogger"
    }

    /** Derives a reader serial number from a reader connectivity event. */
    fun ReaderConnectivityEvent.getReaderSerialNumber(): String? {
        // Non-Bluetooth readers report their serialNumber unchanged, including null.
        if (reader.connection !is ReaderConnection.Bluetooth) {
            return reader.serialNumber
        }

        // For Bluetooth readers the serialNumber is treated as a device name and looked up in the
        // repository. If no serial is found for it, the original value is returned. A null
        // serialNumber stays null without calling the repository.
        return reader.serialNumber?.let { serial ->
            val deviceSerial = bluetoothDeviceNameRepository.getDeviceSerialFromName(serial)
            deviceSerial ?: serial
        }
    }
}

/**
 * Maps each connecting stage to the schema's initial connection stage; because this when has no
 * else branch, a new ReaderConnectingStage value will not compile until it is mapped here.
 */
private fun ReaderConnectingStage.toLoggingConnectionStage() =
    when (this) {
        ReaderConnectingStage.CONNECTING_TO_READER ->
            PosConnectivityEvent.InitialConnectionStage.INITIAL_CONNECTION
        ReaderConnectingStage.ACTIVATING_READER ->
            PosConnectivityEvent.InitialConnectionStage.READER_ACTIVATION
        ReaderConnectingStage.HANDLING_MANDATORY_UPDATES ->
            PosConnectivityEvent.InitialConnectionStage.MPOS_MANDATORY_UPDATE
    }

/**
 * One-to-one mapping of public disconnect reasons onto same-named schema values. ConnectFailed
 * always uses it. Disconnected, ReconnectFailed and Reconnected use it only when their internal
 * reason is null.
 */
private fun DisconnectReason.toLoggingDisconnectReason() =
    when (this) {
        DisconnectReason.UNKNOWN -> PosConnectivityEvent.DisconnectReason.UNKNOWN
        DisconnectReason.DISCONNECT_REQUESTED -> PosConnectivityEvent.DisconnectReason.DISCONNECT_REQUESTED
        DisconnectReason.REBOOT_REQUESTED -> PosConnectivityEvent.DisconnectReason.REBOOT_REQUESTED
        DisconnectReason.SECURITY_REBOOT -> PosConnectivityEvent.DisconnectReason.SECURITY_REBOOT
        DisconnectReason.CRITICALLY_LOW_BATTERY -> PosConnectivityEvent.DisconnectReason.CRITICALLY_LOW_BATTERY
        DisconnectReason.POWERED_OFF -> PosConnectivityEvent.DisconnectReason.POWERED_OFF
        DisconnectReason.BLUETOOTH_DISABLED -> PosConnectivityEvent.DisconnectReason.BLUETOOTH_DISABLED
        DisconnectReason.USB_DISCONNECTED -> PosConnectivityEvent.DisconnectReason.USB_DISCONNECTED
        DisconnectReason.IDLE_POWER_DOWN -> PosConnectivityEvent.DisconnectReason.IDLE_POWER_DOWN
        DisconnectReason.BLUETOOTH_PEER_REMOVED_PAIRING_INFORMATION ->
            PosConnectivityEvent.DisconnectReason.BLUETOOTH_PEER_REMOVED_PAIRING_INFORMATION
    }

/**
 * Maps internal disconnect reasons onto schema values, mostly with the same names; the two GRPC_
 * failures become HEARTBEAT_FAILURE and COMMAND_FAILURE without the prefix.
 */
private fun InternalDisconnectReason.toLoggingDisconnectReason() =
    when (this) {
        InternalDisconnectReason.GRPC_HEARTBEAT_FAILURE ->
            PosConnectivityEvent.DisconnectReason.HEARTBEAT_FAILURE
        InternalDisconnectReason.GRPC_COMMAND_FAILURE ->
            PosConnectivityEvent.DisconnectReason.COMMAND_FAILURE
        InternalDisconnectReason.BLUETOOTH_SIGNAL_LOST ->
            PosConnectivityEvent.DisconnectReason.BLUETOOTH_SIGNAL_LOST
        InternalDisconnectReason.UPDATE_COMPLETE_REBOOT ->
            PosConnectivityEvent.DisconnectReason.UPDATE_COMPLETE_REBOOT
        InternalDisconnectReason.POWER_DOWN_REQUESTED ->
            PosConnectivityEvent.DisconnectReason.POWER_DOWN_REQUESTED
        InternalDisconnectReason.RECOVERY_ATTEMPT ->
            PosConnectivityEvent.DisconnectReason.RECOVERY_ATTEMPT
        InternalDisconnectReason.REBOOT_REQUESTED_FROM_FIRMWARE ->
            PosConnectivityEvent.DisconnectReason.REBOOT_REQUESTED_FROM_FIRMWARE
        InternalDisconnectReason.RESET_DEVICE_BY_POWER_BUTTON ->
            PosConnectivityEvent.DisconnectReason.RESET_DEVICE_BY_POWER_BUTTON
        InternalDisconnectReason.WATCHDOG_TIMEOUT ->
            PosConnectivityEvent.DisconnectReason.WATCHDOG_TIMEOUT
        InternalDisconnectReason.POWER_DOWN_BY_FIRMWARE ->
            PosConnectivityEvent.DisconnectReason.POWER_DOWN_BY_FIRMWARE
    }

// The internal disconnect reason, when present, takes precedence over the public one.
internal fun ReaderConnectivityEvent.toLoggingConnectivityEvent(): PosConnectivityEvent? =
    when (this) {
        is ReaderConnectivityEvent.Connecting,
        is ReaderConnectivityEvent.Reconnecting,
        ->
            null // These event types are not supported to log.
        is ReaderConnectivityEvent.Connected -> PosConnectivityEvent(
            connectionMode = connectionConfiguration.loggingConnectionMode,
            eventType = PosConnectivityEvent.ConnectivityEventType(
                connect = PosConnectivityEvent.ConnectivityEventType.Connect(),
            )
        )
        is ReaderConnectivityEvent.Disconnected -> PosConnectivityEvent(
            connectionMode = connectionConfiguration.loggingConnectionMode,
            eventType = PosConnectivityEvent.ConnectivityEventType(
                disconnect = PosConnectivityEvent.ConnectivityEventType.Disconnect(
                    disconnectReason = internalDisconnectReason?.toLoggingDisconnectReason()
                        ?: disconnectReason.toLoggingDisconnectReason(),
                    failed = false
                )
            )
        )
        is ReaderConnectivityEvent.ConnectFailed -> PosConnectivityEvent(
            connectionMode = connectionConfiguration.loggingConnectionMode,
            eventType = PosConnectivityEvent.ConnectivityEventType(
                connectFailed = PosConnectivityEvent.ConnectivityEventType.ConnectFailed(
                    disconnectReason = disconnectReason.toLoggingDisconnectReason(),
                    connectingStage = readerConnectingStage.toLoggingConnectionStage(),
                )
            )
        )
        is ReaderConnectivityEvent.ReconnectFailed -> PosConnectivityEvent(
            connectionMode = connectionConfiguration.loggingConnectionMode,
            eventType = PosConnectivityEvent.ConnectivityEventType(
                disconnect = PosConnectivityEvent.ConnectivityEventType.Disconnect(
                    disconnectReason = internalDisconnectReason?.toLoggingDisconnectReason()
                        ?: disconnectReason.toLoggingDisconnectReason(),
                    failed = true
                )
            )
        )
        is ReaderConnectivityEvent.Reconnected -> PosConnectivityEvent(
            connectionMode = connectionConfiguration.loggingConnectionMode,
            eventType = PosConnectivityEvent.ConnectivityEventType(
                reconnect = PosConnectivityEvent.ConnectivityEventType.Reconnect(
                    disconnectReason = internalDisconnectReason?.toLoggingDisconnectReason()
                        ?: disconnectReason.toLoggingDisconnectReason()
                )
            )
        )
    }
