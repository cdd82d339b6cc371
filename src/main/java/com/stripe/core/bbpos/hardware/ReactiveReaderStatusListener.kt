/*
 * Turns reader status callbacks into Kotlin coroutine flows. Each handle method launches a
 * coroutine on the given scope, and that coroutine emits the callback's argument into a private
 * MutableSharedFlow. Public read-only views expose each of these flows to collectors. Every shared
 * flow is created with default settings, so there is no replay and no buffer: a value emitted
 * while no collector is subscribed is dropped, and an emission suspends until every current
 * collector has taken it. Launching keeps the callbacks non-suspending. Device info and RSSI
 * results each feed one source flow that is split into filtered views.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.core.hardware.Reader
import com.stripe.hardware.reactive.ReaderInfo
import com.stripe.hardware.status.ConnectFailureCause
import com.stripe.hardware.status.DisconnectCause
import com.stripe.hardware.status.ReaderBatteryStatus
import com.stripe.hardware.status.ReaderException
import com.stripe.hardware.status.ReaderRebootAttempt
import com.stripe.hardware.status.RebootCause
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.ExternalUsbChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Implements ReaderStatusListener. The logger records traces only for event-record, external
 * channel, connect, connect-failure and disconnect callbacks; the other callbacks emit without
 * logging.
 */
class ReactiveReaderStatusListener(
    private val scope: CoroutineScope,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) :
    ReaderStatusListener {
    /**
     * Source for both readerInfoFlow and readerBatteryInfoFlow, so a single emitted ReaderInfo can
     * reach collectors of either view, or of both.
     */
    private val readerInfoSharedFlow = MutableSharedFlow<ReaderInfo>()

    private val readerDiscoverySharedFlow = MutableSharedFlow<Set<Reader>>()

    private val readerExceptionSharedFlow = MutableSharedFlow<ReaderException>()

    private val readerRebootAttemptSharedFlow = MutableSharedFlow<ReaderRebootAttempt>()

    private val sessionInitializedSharedFlow = MutableSharedFlow<Unit>()

    private val sessionExceptionSharedFlow = MutableSharedFlow<ReaderException>()

    private val externalUsbDisconnectSharedFlow =
        MutableSharedFlow<ExternalUsbChannel.DisconnectReason>()

    private val readerDeviceBusySharedFlow = MutableSharedFlow<Unit>()

    private val readerConnectSharedFlow = MutableSharedFlow<Reader>()

    private val readerConnectFailureSharedFlow = MutableSharedFlow<ConnectFailureCause>()

    private val readerDisconnectSharedFlow = MutableSharedFlow<DisconnectCause>()

    private val eventRecordResultSharedFlow = MutableSharedFlow<String>()

    private val eraseEventRecordResultSharedFlow = MutableSharedFlow<Boolean>()

    /**
     * Typed Any because it carries both RssiReadResult.Success and RssiReadResult.Failed. rssiFlow
     * and rssiFailedFlow separate them by type.
     */
    private val rssiResultSharedFlow = MutableSharedFlow<Any>()

    private val setBuzzerVolumeResultSharedFlow = MutableSharedFlow<Boolean>()

    val readerDeviceBusyFlow: Flow<Unit> = readerDeviceBusySharedFlow

    /**
     * Exposed as SharedFlow rather than Flow, so collectors get the shared-flow type for connect
     * events and connect failures.
     */
    val readerConnectFlow: SharedFlow<Reader> = readerConnectSharedFlow
    val readerConnectFailureFlow: SharedFlow<ConnectFailureCause> =
        readerConnectFailureSharedFlow

    val readerDisconnectFlow: Flow<DisconnectCause> = readerDisconnectSharedFlow

    private val readerLowBatterySharedFlow = MutableSharedFlow<ReaderBatteryStatus>()
    val readerLowBatteryFlow: Flow<ReaderBatteryStatus> = readerLowBatterySharedFlow

    /**
     * For example, info with a three-element rawReaderData and non-null isCharging, batteryLevel
     * and isUsbConnected is dropped here. The same info with a two-element rawReaderData, or with
     * a null isUsbConnected, passes through.
     */
    val readerInfoFlow: Flow<ReaderInfo> = readerInfoSharedFlow.filter { readerInfo ->
        // Passes on only info that is not a complete battery level update
        val rawReaderData = readerInfo.rawReaderData
        rawReaderData == null ||
            rawReaderData.size != 3 ||
            readerInfo.isCharging == null ||
            readerInfo.batteryLevel == null ||
            readerInfo.isUsbConnected == null
    }

    /**
     * Checks only isCharging and batteryLevel. Info with both set but a two-element rawReaderData
     * therefore appears in this flow and in readerInfoFlow.
     */
    val readerBatteryInfoFlow: Flow<ReaderInfo> = readerInfoSharedFlow.filter { readerInfo ->
        readerInfo.isCharging != null &&
            readerInfo.batteryLevel != null
    }

    val readerDiscoveryFlow: Flow<Set<Reader>> = readerDiscoverySharedFlow

    val readerExceptionFlow: Flow<ReaderException> = readerExceptionSharedFlow

    val readerRebootAttemptFlow: Flow<ReaderRebootAttempt> = readerRebootAttemptSharedFlow

    val sessionInitializedFlow: Flow<Unit> = sessionInitializedSharedFlow

    val sessionExceptionFlow: Flow<ReaderException> = sessionExceptionSharedFlow

    val externalChannelDisconnectFlow: Flow<ExternalUsbChannel.DisconnectReason> =
        externalUsbDisconnectSharedFlow

    val eventRecordResultFlow: Flow<String> = eventRecordResultSharedFlow

    val eraseEventRecordResultFlow: Flow<Boolean> = eraseEventRecordResultSharedFlow

    private val rssiResultFlow: Flow<Any> = rssiResultSharedFlow

    /**
     * Values of any other type in the shared source are skipped by filterIsInstance, so only
     * successful reads become Int values here.
     */
    val rssiFlow: Flow<Int> = rssiResultFlow
        .filterIsInstance<RssiReadResult.Success>()
        .map { it.rssi }

    /**
     * Uses the same source as rssiFlow, so a failure never reaches rssiFlow and a success never
     * reaches this flow.
     */
    val rssiFailedFlow: Flow<String> = rssiResultFlow
        .filterIsInstance<RssiReadResult.Failed>()
        .map { it.reason }

    @Suppress("UnusedPrivateMember")
    private val setBuzzerVolumeResultFlow: Flow<Boolean> = setBuzzerVolumeResultSharedFlow

    override fun handleDeviceBusy() {
        // emit is a suspend call, so it has to run inside a launched coroutine; the callback
        // returns before any collector has received the value.
        scope.launch {
            readerDeviceBusySharedFlow.emit(Unit)
        }
    }

    override fun handleDeviceInfo(info: ReaderInfo) {
        scope.launch {
            readerInfoSharedFlow.emit(info)
        }
    }

    override fun handleEraseEventRecord(success: Boolean) {
        // The log call runs synchronously on the caller's thread before the emission is launched,
        // so it appears even if the scope has been cancelled.
        logger.i("handleEraseEventRecord")
        scope.launch {
            eraseEventRecordResultSharedFlow
                .emit(success)
        }
    }

    override fun handleEventRecord(tlv: String) {
        logger.i("handleEventRecord")
        scope.launch {
            eventRecordResultSharedFlow
                .emit(tlv)
        }
    }

    /**
     * Logs the reason as a key-value pair, then forwards it unchanged to
     * externalChannelDisconnectFlow.
     */
    override fun handleExternalChannelReaderDisconnect(reason: ExternalUsbChannel.DisconnectReason) {
        logger.d("handleExternalChannelReaderDisconnect", "reason" to reason)
        scope.launch {
            externalUsbDisconnectSharedFlow.emit(reason)
        }
    }

    override fun handleLowBattery(batteryStatus: ReaderBatteryStatus) {
        scope.launch {
            readerLowBatterySharedFlow.emit(batteryStatus)
        }
    }

    /**
     * Connect, connect-failure and disconnect events go to separate flows. Collectors must
     * subscribe before the callback fires, because nothing is replayed.
     */
    override fun handleReaderConnect(reader: Reader) {
        logger.d("handleReaderConnect", "reader" to reader)
        scope.launch {
            readerConnectSharedFlow.emit(reader)
        }
    }

    override fun handleReaderConnectFailure(cause: ConnectFailureCause) {
        logger.d("handleReaderConnectFailure", "cause" to cause)
        scope.launch {
            readerConnectFailureSharedFlow.emit(cause)
        }
    }

    override fun handleReaderDisconnect(cause: DisconnectCause) {
        logger.d("handleReaderDisconnect", "cause" to cause)
        scope.launch {
            readerDisconnectSharedFlow.emit(cause)
        }
    }

    override fun handleReaderDiscovery(readers: Set<Reader>) {
        scope.launch {
            readerDiscoverySharedFlow.emit(readers)
        }
    }

    override fun handleReaderException(e: ReaderException) {
        scope.launch {
            readerExceptionSharedFlow.emit(e)
        }
    }

    /**
     * Packs the two callback arguments into one ReaderRebootAttempt, so collectors receive success
     * and cause together.
     */
    override fun handleReaderRebootAttempt(
        success: Boolean,
        cause: RebootCause
    ) {
        scope.launch {
            readerRebootAttemptSharedFlow.emit(ReaderRebootAttempt(success, cause))
        }
    }

    /**
     * Wraps the value in RssiReadResult.Success; handleRssiFailed wraps its reason in
     * RssiReadResult.Failed on the same source flow.
     */
    override fun handleRssi(rssi: Int) {
        scope.launch {
            rssiResultSharedFlow.emit(RssiReadResult.Success(rssi))
        }
    }

    override fun handleRssiFailed(reason: String) {
        scope.launch {
            rssiResultSharedFlow.emit(RssiReadResult.Failed(reason))
        }
    }

    override fun handleSessionException(e: ReaderException) {
        scope.launch {
            sessionExceptionSharedFlow.emit(e)
        }
    }

    override fun handleSessionInitialized() {
        scope.launch {
            sessionInitializedSharedFlow.emit(Unit)
        }
    }

    /**
     * Emits into setBuzzerVolumeResultSharedFlow, whose only view, setBuzzerVolumeResultFlow, is
     * private.
     */
    override fun handleSetBuzzerVolume(success: Boolean) {
        scope.launch {
            setBuzzerVolumeResultSharedFlow.emit(success)
        }
    }
}
