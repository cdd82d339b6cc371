/*
 * Connects the terminal to a reader as one queued operation, reports each stage through the status
 * manager and finally hands the connected reader to the caller's callback. execute rejects the
 * call if a connection already exists or is under way, asks the adapter to connect, and optionally
 * activates the reader. It then handles mPOS updates and deferred activation before marking the
 * reader connected. When the configuration supports auto reconnect, disconnects that the adapter
 * reports are routed to enqueueReconnectReaderOperation, which either forwards them to a running
 * ReconnectReaderOperation or queues a new one. Failures other than ALREADY_CONNECTED_TO_READER
 * tear the reader down before the base class reports the error.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.connect

import be.zallelin.kiosk.pay.ResumeReaderCallback
import be.zallelin.kiosk.pay.StripeTapAdapter
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.logging.terminal.log.TraceManager
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.offlinemode.helpers.OfflineSessionManager
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.activation.ActivationAuthType
import com.stripe.stripeterminal.internal.common.adapter.connection.DisconnectReasonRepository
import com.stripe.stripeterminal.internal.common.api.GeolocationUpdateListener
import com.stripe.stripeterminal.internal.common.callable.ProxyReaderListenerFactory
import com.stripe.stripeterminal.internal.common.enum_.InternalDisconnectReason
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions.isMposDevice
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions.isShopifyDevice
import com.stripe.stripeterminal.internal.common.extensions.requiresActivation
import com.stripe.stripeterminal.internal.common.extensions.requiresProcessingBeforeConnect
import com.stripe.stripeterminal.internal.common.extensions.supportsAutoReconnect
import com.stripe.stripeterminal.internal.common.introspection.LocationServicesValidator
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.ReaderActivationListener
import com.stripe.stripeterminal.internal.common.terminalsession.ExternalOperation
import com.stripe.stripeterminal.internal.common.terminalsession.ReaderSession
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExecutor
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.activate.ActivateReaderOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.activate.TerminalSessionReaderActivator
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.ChargeAttemptManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The callback passed in must be a ResumeReaderCallback, because onSuccess casts it to that type
 * and a different type makes the cast throw.
 */
internal class ConnectReaderOperation(
    private val readerLazy: Lazy<Reader>,
    private val config: ConnectionConfiguration,

    override val exceptionHandler: TerminalOperationExceptionHandler,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,

    private val statusManager: TerminalStatusManager,
    private val terminalSessionReaderActivator: TerminalSessionReaderActivator,
    private val offlineSessionManager: OfflineSessionManager,
    private val sessionTokenRepository: SessionTokenRepository,
    private val adapter: Adapter,
    private val traceManager: TraceManager,
    private val readerSession: ReaderSession,
    private val terminalOperationExecutor: TerminalOperationExecutor,
    private val proxyReaderListenerFactory: ProxyReaderListenerFactory,
    private val connectReaderOperationFactory: ConnectReaderOperationFactory,
    private val activateReaderOperationFactory: ActivateReaderOperationFactory,
    private val disconnectReasonRepository: DisconnectReasonRepository,
    private val readerActivationListener: ReaderActivationListener,
    private val backgroundScope: CoroutineScope,
    private val proxyResourceRepository: ProxyResourceRepository,
    private val chargeAttemptManager: ChargeAttemptManager,
    private val locationValidator: LocationServicesValidator,
    private val locationUpdateListener: GeolocationUpdateListener,
    callback: ReaderCallback
) : ExternalOperation<ReaderCallback>(callback) {

    override fun onFailure(e: TerminalException) {
        // An ALREADY_CONNECTED_TO_READER error is exempt so that a failed second connect attempt
        // does not tear down the existing connection.
        if (e.errorCode != TerminalErrorCode.ALREADY_CONNECTED_TO_READER) {
            // The stored reason is consumed here, so a later consumer will not see it again. The
            // same value feeds both the disconnect and the failure report.
            val reason = disconnectReasonRepository.consumeDisconnectReason()
            readerSession.emergencyDisconnectReader(reason) {
                // Connect-failed is reported from the completion block, so it happens only after
                // the emergency disconnect has finished.
                statusManager.reportReaderConnectFailed(reason)
            }
        }

        // The base failure handling runs in both cases, after any teardown has been started.
        super.onFailure(e)
    }

    override fun execute() {
        val listener = proxyReaderListenerFactory.create(config)
        // This runs before the connection status check, so it also runs for calls that are then
        // rejected as already connected.
        locationValidator.validateLocationServicesForConnectionConfiguration(config)
        locationUpdateListener.startListening()

        // These resource and charge-attempt changes also run before the status check. A rejected
        // call has therefore already switched to the direct resource repository.
        if (config.requiresProcessingBeforeConnect) {
            proxyResourceRepository.useDirectResourceRepository()
            chargeAttemptManager.setChargeAttemptListener(adapter)
        }

        val status = statusManager.connectionStatus

        // For example, a call made while status is DISCOVERING proceeds to connect, while one made
        // during RECONNECTING throws.
        when (status) {
            ConnectionStatus.CONNECTING, ConnectionStatus.RECONNECTING, ConnectionStatus.CONNECTED -> {
                // This error code is the one that onFailure exempts from the emergency disconnect.
                throw TerminalException(
                    TerminalErrorCode.ALREADY_CONNECTED_TO_READER,
                    "You must disconnect from reader before starting a new connection."
                )
            }
            ConnectionStatus.NOT_CONNECTED, ConnectionStatus.DISCOVERING -> {
                // The listener is registered before connecting is reported and before the adapter
                // is called.
                statusManager.setProxyReaderListener(listener)
                statusManager.reportReaderConnecting(reader, config)

                // Only auto-reconnect configurations pass the disconnect lambda, so other
                // connections never enqueue a reconnect.
                val connectedReader = if (config.supportsAutoReconnect) {
                    adapter.connectReader(reader, config) { disconnectReason, internalDisconnectReason ->
                        enqueueReconnectReaderOperation(disconnectReason, internalDisconnectReason)
                    }
                } else {
                    adapter.connectReader(reader, config)
                }

                // From here on every step uses the reader returned by the adapter, not the lazily
                // supplied one.
                statusManager.readerUpdatedWhileConnecting(connectedReader)

                if (config.requiresActivation) {
                    // Activation is reported as started and then runs inline, so it finishes
                    // before the reader is reported connected.
                    statusManager.readerActivationStarted()
                    terminalSessionReaderActivator.activateReaderAndProcessActivation(
                        ActivationAuthType.CONNECTION_TOKEN_OR_LOCAL_SESSION_TOKEN,
                        connectedReader, config
                    )
                }

                if (connectedReader.deviceType.isMposDevice) {
                    // A session is started only for Shopify devices that are not simulated. Other
                    // mPOS devices skip straight to the mandatory update check.
                    if (connectedReader.deviceType.isShopifyDevice && !connectedReader.isSimulated) {
                        adapter.startSession(connectedReader)
                    }
                    statusManager.readerMandatoryUpdateCheckStarted()
                    readerSession.handleMposDeviceUpdates(connectedReader)

                    // Without a session token, activation is deferred until the device is online.
                    if (sessionTokenRepository.getStripeSessionToken().isNullOrBlank()) {
                        // This branch runs only when the session token is null or blank. The
                        // activate operation is queued later by the offline session manager, not
                        // run here.
                        offlineSessionManager.activateReaderWhenOnline {
                            terminalOperationExecutor.enqueueOperation(
                                activateReaderOperationFactory.createActivateReaderOp(
                                    connectedReader,
                                    config,
                                )
                            )
                        }
                    }
                }

                // Connected is reported only after activation and mPOS handling have returned.
                statusManager.reportReaderConnected()
                readerSession.synchronizeSimulatedOfflineMode(connectedReader)

                // Each successful connect launches one coroutine. It waits for the first
                // NOT_CONNECTED status after connecting, notifies the activation listener once,
                // and then ends.
                backgroundScope.launch {
                    statusManager.connectionStatusFlow.filter { it == ConnectionStatus.NOT_CONNECTED }.first()
                    readerActivationListener.onReaderDisconnected()
                }
                // The callback is resumed last, after status reporting and the background watcher
                // are set up.
                onSuccess(connectedReader)
            }
        }
    }

    // This receives the adapter's disconnect notice for auto-reconnect connections and decides
    // between delegating to a running reconnect and starting a new one.
    private fun enqueueReconnectReaderOperation(
        disconnectReason: DisconnectReason,
        internalDisconnectReason: InternalDisconnectReason?,
    ) {
        // The reconnect is queued internally, so this callback deliberately ignores both outcomes.
        val callback = object : Callback {
            override fun onSuccess() {
                // Internally enqueued; nothing to report.
            }

            override fun onFailure(e: TerminalException) {
                // Internally enqueued; nothing to report.
            }
        }
        val reader = statusManager.activeReader
        if (reader != null) {
            // A reconnect is refused while a connect is still in progress; the error is only
            // logged.
            if (statusManager.connectionStatus == ConnectionStatus.CONNECTING) {
                logger.e(
                    TerminalException(
                        TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        "reader is already connecting."
                    )
                )
                return
            }
            val operation = repository.operationInProgress
            // Forwarding to an unfinished reconnect avoids queueing a second one for the same
            // reader.
            if (operation is ReconnectReaderOperation && !operation.isComplete()) {
                logger.d("Delegating to in-progress ReconnectReaderOperation")
                operation.notifyReaderDisconnected(disconnectReason)
            } else {
                logger.d("Enqueueing new ReconnectReaderOperation")
                terminalOperationExecutor.enqueueOperation(
                    connectReaderOperationFactory.createReconnectReaderOp(
                        reader,
                        disconnectReason,
                        internalDisconnectReason,
                        callback,
                    )
                )
            }
        } else {
            logger.e(
                TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "no connected reader while reconnecting."
                )
            )
        }
    }

    override fun sdkRequest(): SdkRequest {
        // Building the request starts a trace session keyed by the reader's serial number, which
        // also resolves the lazy reader.
        traceManager.startSession(reader.serialNumber)
        return SdkRequest.connectReader(reader, config)
    }

    // This reports the SDK response first and then resumes the waiting caller with a successful
    // Result holding the reader.
    fun onSuccess(reader: Reader) {
        super.onSuccess(SdkResponse.success(reader))

        val simpleReaderCallback = callback as ResumeReaderCallback
        StripeTapAdapter.resumeIfActive(
            simpleReaderCallback.manager,
            simpleReaderCallback.continuation,
            Result.success(reader)
        )
    }

    // The reader is resolved from readerLazy on first access and reused afterwards, both in
    // sdkRequest and in execute.
    private val reader: Reader
        get() = readerLazy.value
}
