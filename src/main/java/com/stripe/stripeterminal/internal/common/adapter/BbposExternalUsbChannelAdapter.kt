/*
 * Connects a BBPOS reader over an external USB channel that the app supplies, and turns that
 * channel's disconnects into SDK failures and status reports. Discovery and reconnect throw
 * UNSUPPORTED_OPERATION, so a connect always goes through ConnectExternalChannelReaderOperation.
 * That operation moves through callbacks in order: start the connection, the device-connected
 * callback, a reader-info request, then a reader-info report that may be retried before the Reader
 * is built and returned. Disconnects arrive two ways: a flow collected in readerDisconnectJob, and
 * battery-low power-downs through onUnexpectedDisconnect. Both record a failure, bump the USB
 * health counter, clear domestic debit AIDs and report the disconnect to TerminalStatusManager.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.bbpos.hardware.DeviceListenerRegistry
import com.stripe.core.bbpos.hardware.ReactiveReaderStatusListener
import com.stripe.core.bbpos.hardware.ReaderInfoController
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener
import com.stripe.core.hardware.updates.ReaderUpdateController
import com.stripe.core.readerupdate.UpdateClient
import com.stripe.core.readerupdate.UpdateInstaller
import com.stripe.core.readerupdate.UpdateManager
import com.stripe.firmware.resetreason.ResetReasonHandler
import com.stripe.firmware.resetreason.ResetReasonObserver
import com.stripe.firmware.resetreason.ResetReasonRepository
import com.stripe.firmware.stacktrace.FirmwareStackTraceObserver
import com.stripe.firmware.stacktrace.FirmwareStackTraceRepository
import com.stripe.firmware.stacktrace.HardFaultMessageHandler
import com.stripe.hardware.emv.DomesticDebitAidsParser
import com.stripe.hardware.reactive.ReaderInfo
import com.stripe.hardware.reactive.ReaderInfoRepository
import com.stripe.hardware.status.DisconnectCause
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.MposScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.UsbScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.SingleUpdateScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.UpdatesDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import com.stripe.readerconnection.ConnectionManager
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.ExternalUsbChannel
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.connection.DisconnectReasonRepository
import com.stripe.stripeterminal.internal.common.adapter.connection.toLogString
import com.stripe.stripeterminal.internal.common.connectandupdate.ConnectAndUpdateStateMachine
import com.stripe.stripeterminal.internal.common.deviceinfo.ReaderDeviceInfoFactory
import com.stripe.stripeterminal.internal.common.log.MposReaderDebugLogManager
import com.stripe.stripeterminal.internal.common.log.MposReaderEventLogger
import com.stripe.stripeterminal.internal.common.makers.DeviceTypeMaker
import com.stripe.stripeterminal.internal.common.makers.KmpReaderMaker
import com.stripe.stripeterminal.internal.common.makers.ReaderMaker
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.Settings
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.TransactionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.stripe.core.hardware.Reader as HardwareReader

/**
 * Passes every dependency through to BbposAdapter and keeps private copies only of those this
 * subclass reads itself; the logger is created for this class from loggerFactory.
 */
internal class BbposExternalUsbChannelAdapter(
    updateClient: UpdateClient,
    private val sessionTokenRepository: SessionTokenRepository,
    private val scope: CoroutineScope,
    private val connectionManager: ConnectionManager,
    updateManager: UpdateManager,
    configListener: ReactiveConfigurationListener,
    private val readerStatusListener: ReactiveReaderStatusListener,
    updateListener: ReactiveReaderUpdateListener,
    updateInstaller: UpdateInstaller,
    private val statusManager: TerminalStatusManager,
    settingsRepository: SettingsRepository,
    private val featureFlagsRepository: FeatureFlagsRepository,
    readerUpdateController: ReaderUpdateController,
    deviceController: DeviceControllerWrapper,
    private val readerInfoController: ReaderInfoController,
    transactionRepository: TransactionRepository,
    connectAndUpdateStateMachine: ConnectAndUpdateStateMachine,
    paymentCollectionWrapper: PaymentCollectionCoordinatorWrapper,
    resourceRepository: ResourceRepository,
    deviceListener: TerminalSdkDeviceListenerWrapper,
    deviceListenerRegistry: DeviceListenerRegistry,
    domesticDebitAidsParser: DomesticDebitAidsParser,
    private val connectivityHealthLogger: HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, UsbScope, UsbScope.Builder>,
    disconnectReasonRepository: DisconnectReasonRepository,
    readerInfoRepository: ReaderInfoRepository,
    singleUpdateHealthLogger: HealthLogger<UpdatesDomain, UpdatesDomain.Builder, SingleUpdateScope, SingleUpdateScope.Builder>,
    mposReaderEventLogger: MposReaderEventLogger,
    mposReaderDebugLogManager: MposReaderDebugLogManager,
    firmwareStackTraceObserver: FirmwareStackTraceObserver,
    firmwareStackTraceRepository: FirmwareStackTraceRepository,
    hardFaultMessageHandler: HardFaultMessageHandler,
    loggerFactory: LoggerFactory,
    structuredEventLogger: StructuredEventLogger,
    mposConnectivityHealthLogger: HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, MposScope, MposScope.Builder>,
    resetReasonRepository: ResetReasonRepository,
    resetReasonObserver: ResetReasonObserver,
    resetReasonHandler: ResetReasonHandler,
    readerDeviceInfoFactory: ReaderDeviceInfoFactory,
) : BbposAdapter(
    updateClient = updateClient,
    sessionTokenRepository = sessionTokenRepository,
    scope = scope,
    connectionManager = connectionManager,
    updateManager = updateManager,
    configListener = configListener,
    readerStatusListener = readerStatusListener,
    updateListener = updateListener,
    updateInstaller = updateInstaller,
    statusManager = statusManager,
    settingsRepository = settingsRepository,
    featureFlagsRepository = featureFlagsRepository,
    readerUpdateController = readerUpdateController,
    deviceController = deviceController,
    paymentCollectionWrapper = paymentCollectionWrapper,
    transactionRepository = transactionRepository,
    connectAndUpdateStateMachine = connectAndUpdateStateMachine,
    readerInfoController = readerInfoController,
    resourceRepository = resourceRepository,
    deviceListener = deviceListener,
    deviceListenerRegistry = deviceListenerRegistry,
    domesticDebitAidsParser = domesticDebitAidsParser,
    disconnectReasonRepository = disconnectReasonRepository,
    readerInfoRepository = readerInfoRepository,
    singleUpdateHealthLogger = singleUpdateHealthLogger,
    mposReaderEventLogger = mposReaderEventLogger,
    mposReaderDebugLogManager = mposReaderDebugLogManager,
    firmwareStackTraceObserver = firmwareStackTraceObserver,
    firmwareStackTraceRepository = firmwareStackTraceRepository,
    hardFaultMessageHandler = hardFaultMessageHandler,
    logger = loggerFactory.create(BbposExternalUsbChannelAdapter::class),
    loggerFactory = loggerFactory,
    structuredEventLogger = structuredEventLogger,
    mposConnectivityHealthLogger = mposConnectivityHealthLogger,
    resetReasonRepository = resetReasonRepository,
    resetReasonObserver = resetReasonObserver,
    resetReasonHandler = resetReasonHandler,
    readerDeviceInfoFactory = readerDeviceInfoFactory,
) {

    override fun makeHardwareReader(reader: Reader): HardwareReader.ExternalChannelReader? {
        // Returns null when ReaderMaker cannot build an external-channel reader from this Reader.
        return ReaderMaker.fromExternalUsbConnectionOrNull(reader)
    }

    // Adds both USB error codes to the base set, so this adapter's set is always a superset of the
    // parent's.
    override val expectedMposDisconnectErrorCodes: Set<TerminalErrorCode> = super.expectedMposDisconnectErrorCodes +
        setOf(
            TerminalErrorCode.USB_DISCONNECTED,
            TerminalErrorCode.USB_RECONNECT_STARTED
        )

    // Holds the coroutine that collects external-channel disconnects; it is set at registration
    // and passed null at dispose.
    private var readerDisconnectJob: Job? = null

    // Runs the base registration first, then starts this adapter's own collector on the adapter
    // scope.
    override fun registerReaderDisconnectHandler() {
        super.registerReaderDisconnectHandler()
        ::readerDisconnectJob.cancelAndSet(
            scope.launch {
                // Each emitted event's reason goes to onExternalDisconnectReason, for as long as
                // the launched job lives.
                readerStatusListener.getExternalChannelDisconnectFlow()
                    .collect {
                        onExternalDisconnectReason(
                            it.reason
                        )
                    }
            }
        )
    }

    // Handles one external-channel disconnect end to end. The exception is built first so that its
    // error code can go into both onFailure and the health log.
    private fun onExternalDisconnectReason(reason: ExternalUsbChannel.DisconnectReason) {
        val exception =
            TerminalException(
                TerminalErrorCode.USB_DISCONNECTED,
                "USB unexpectedly disconnected during operation, reason: $reason",
            )

        // Fails any pending operation with USB_DISCONNECTED before listeners and status are told.
        onFailure(exception)

        // Logs the raw channel reason next to the error code's log string; the counter lands in
        // UsbScope.unexpected_disconnect.
        connectivityHealthLogger.incrementCounter(
            additionalLogInfo = mapOf(
                "disconnect_reason" to reason.toString(),
                "reason" to exception.errorCode.toLogString()
            ),
            applyCounter = ::applyExternalDisconnectCounter
        )

        // Only an active reader whose connection is an ExternalUsbChannel gets its listener
        // notified. With a null active reader, another connection type, or a null listener, this
        // step is skipped.
        statusManager.activeReader?.connection
            ?.let {
                when (it) {
                    is ExternalUsbChannel -> it
                    else -> null
                }
            }?.listener?.onDisconnected(reason)

        clearDomesticDebitAids()
        // Always reports UNKNOWN with no internal reason here, unlike the battery path, which maps
        // the cause.
        statusManager.reportReaderDisconnected(DisconnectReason.UNKNOWN, null)
    }

    override fun dispose() {
        // Base cleanup runs before the collector job is dropped.
        super.dispose()
        ::readerDisconnectJob.cancelAndSet(null)
    }

    // Adds handling for a single cause. The base handler runs for every cause, and only
    // POWER_DOWN_DUE_TO_BATTERY_LOW leads to the extra failure, log and disconnect report below.
    override fun onUnexpectedDisconnect(disconnectCause: DisconnectCause) {
        // The mapped reasons are taken from the cause before the base handler runs and are reused
        // for both the log and the status report.
        val bbposDisconnectReason = disconnectCause.toDisconnectReasons()
        super.onUnexpectedDisconnect(disconnectCause)
        if (disconnectCause == DisconnectCause.POWER_DOWN_DUE_TO_BATTERY_LOW) {
            // For example, POWER_DOWN_DUE_TO_BATTERY_LOW becomes READER_BATTERY_CRITICALLY_LOW
            // here, and the status report gets toDisconnectReasons' external and internal values.
            val exception = TerminalException(TerminalErrorCode.READER_BATTERY_CRITICALLY_LOW, "Reader battery is critically low.")
            onFailure(exception)
            connectivityHealthLogger.incrementCounter(
                additionalLogInfo = mapOf(
                    "disconnect_reason" to bbposDisconnectReason.external.toLogString(),
                    "reason" to exception.errorCode.toLogString()
                ),
                applyCounter = ::applyUnexpectedDisconnectCounter
            )
            // Mirrors the external-channel path: clear the debit AIDs, then report the disconnect.
            clearDomesticDebitAids()
            statusManager.reportReaderDisconnected(
                bbposDisconnectReason.external,
                bbposDisconnectReason.internal
            )
        }
    }

    override fun makeConnectReaderOperation(reader: Reader): ConnectReaderOperation {
        // Each call makes a new operation, so readerInfoRetryCount starts again at zero for every
        // connect attempt.
        return ConnectExternalChannelReaderOperation(reader)
    }

    @Throws(TerminalException::class)
    override fun makeDiscoverReadersOperation(config: DiscoveryConfiguration, listener: DiscoveryListener): DiscoverReadersOperation {
        // A reader for this adapter comes from an app-created channel, never from a scan.
        throw TerminalException(TerminalErrorCode.UNSUPPORTED_OPERATION, "Discovery is not for external usb channel. Please create the external usb channel to connect.")
    }

    @Throws(TerminalException::class)
    override fun makeReconnectReaderOperation(reader: Reader): ReconnectReaderOperation {
        // Auto reconnect is refused outright; a caller must connect again with a new channel.
        throw TerminalException(TerminalErrorCode.UNSUPPORTED_OPERATION, "Auto reconnect is not supported in external usb channel.")
    }

    // The connect flow for one Reader; it is inner so it can use the adapter's connectionManager,
    // logger, settings and failure helpers.
    inner class ConnectExternalChannelReaderOperation(
        private val reader: Reader
    ) : ConnectReaderOperation() {

        /**
         * Counts extra reader-info requests; the cap is 3.
         */
        private var readerInfoRetryCount = 0

        @Throws(TerminalException::class)
        override fun execute(): Reader {
            // May throw before any connection work starts if the Reader cannot be turned into a
            // hardware reader.
            val hwReader = requireHardwareReader(reader)
            connectionManager.startConnect(hwReader)
            update()
            // The session token listener is installed after the connect has started.
            sessionTokenRepository.sessionTokenListener = ExecuteSessionTokenListener()
            // Yields the operation's result; on the success path it is the Reader that
            // onReportReaderInfo passes to set.
            return get()
        }

        /**
         * Called once the hardware connects; it moves the flow on to the reader-info stage.
         */
        override fun onConnectDevice(reader: HardwareReader) {
            // An ExternalChannelReader needs no extra step; any other type is reported through
            // onFailure as UNEXPECTED_SDK_ERROR.
            when (reader) {
                is HardwareReader.ExternalChannelReader -> {
                    // Do nothing
                }
                else -> {
                    onFailure(TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "Unexpected reader type: ${reader::class.simpleName}"))
                }
            }

            // The answer comes back through onReportReaderInfo.
            connectionManager.startReaderInfo()
            update()
        }

        override fun onReportReaderInfo(info: ReaderInfo) {
            // Info counts as truncated when rawReaderData is null, or when either setting version
            // is missing or empty.
            fun shouldRetry(info: ReaderInfo) =
                info.rawReaderData == null ||
                    info.rawReaderData?.get("deviceSettingVersion").isNullOrEmpty() ||
                    info.rawReaderData?.get("terminalSettingVersion").isNullOrEmpty()

            // Trace: reports that arrive with the count at 0, 1 and 2 and are truncated each
            // trigger a new request. A fourth report, with the count at 3, goes ahead as it is, so
            // there are at most three extra requests.
            if (shouldRetry(info) && readerInfoRetryCount < 3) {
                logger.i(
                    "Got a truncated version of device info, trying again.",
                    "readerInfoRetryCount" to readerInfoRetryCount,
                    "ReaderInfo.rawData" to "${info.rawReaderData}"
                )
                // Returns early without building a reader; the next report re-enters this method.
                readerInfoController.requestReaderInfo()
                readerInfoRetryCount++
                return
            } else if (readerInfoRetryCount >= 3) {
                // Only a log entry; the flow carries on with whatever info arrived.
                logger.i(
                    "Reader info retry exceeded. Proceeding with truncated reader info.",
                    "readerInfoRetryCount" to readerInfoRetryCount,
                    "ReaderInfo.rawData" to "${info.rawReaderData}"
                )
            }

            try {
                // A tamper finding throws TerminalException, which fails the connect before any
                // settings or reader are set.
                detectAndReportReaderTamper(info)
            } catch (ex: TerminalException) {
                onFailure(ex)
                return
            }

            // A null serial is passed as an empty string, so fromSerial always gets a non-null
            // value.
            val readerDeviceType = DeviceTypeMaker.fromSerial(info.serial ?: "")
            // The Reader keeps the original connection object, so the app's ExternalUsbChannel
            // stays attached to the result; isSimulated is fixed false.
            val successfulConnectedReader = KmpReaderMaker.withReaderInfo(
                info,
                readerDeviceType,
                reader.connection,
                isSimulated = false
            )
            // A missing battery level is logged as "unavailable" rather than null.
            logger.i(
                null,
                "reader_software_version" to successfulConnectedReader.softwareVersion,
                "reader_battery_level" to (successfulConnectedReader.batteryLevel?.toString()
                    ?: "unavailable")
            )
            // Set the settings as soon as the reader info is reported back.
            setSettings(
                Settings(
                    emvTransactionType = emvTransactionTypeForDeviceType(successfulConnectedReader.deviceType),
                    localMobile = false
                )
            )
            // The connection operation is ended only after the settings are set, and set follows
            // update.
            connectionManager.endOperation()
            update()
            set(successfulConnectedReader)
        }
    }

    // Maps a Counter into the USB health scope for incrementCounter's applyCounter argument.
    companion object {
        private fun applyUnexpectedDisconnectCounter(builder: UsbScope.Builder, counter: Counter) {
            // Used by the battery-low path in onUnexpectedDisconnect.
            builder.unexpected_disconnect = counter
        }
        private fun applyExternalDisconnectCounter(builder: UsbScope.Builder, counter: Counter) {
            // Used by onExternalDisconnectReason; it writes the same unexpected_disconnect field.
            builder.unexpected_disconnect = counter
        }
    }
}
