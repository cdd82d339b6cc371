package com.stripe.stripeterminal

import android.content.Context
import com.stripe.stripeterminal.dagger.ConnectionTokenModule
import com.stripe.stripeterminal.dagger.DefaultConnectionTokenManagementModule
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.EasyConnectConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.callable.AndroidSdkProxyReaderListenerFactory
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.terminalsession.CancelableOperation
import com.stripe.stripeterminal.internal.common.terminalsession.ExternalOperation
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExecutor
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalRunnable
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.cancelable
import com.stripe.stripeterminal.internal.common.terminalsession.requireConnectedReader
import com.stripe.stripeterminal.internal.common.validators.PermissionsValidator
import com.stripe.transaction.CancelableOperationContext
import kotlinx.coroutines.runBlocking

/**
 * The entry point of the reader SDK. [initTerminal] makes the one instance and [getInstance]
 * returns it. Every call is a session operation, queued on the SDK's thread and run one at a
 * time, that reports through its callback; operations that can be stopped return a [Cancelable].
 */
class Terminal internal constructor(
    private val permissionsValidator: PermissionsValidator,
    @Volatile private var tokenProvider: ConnectionTokenProvider,
    listener: TerminalListener,
) {
    private val statusManager = TerminalStatusManager(listener)

    /** The reader the Terminal is connected to, or null. */
    val connectedReader: Reader?
        get() = statusManager.activeReader.takeIf { connectionStatus == ConnectionStatus.CONNECTED }

    val connectionStatus: ConnectionStatus
        get() = statusManager.connectionStatus

    val paymentStatus: PaymentStatus
        get() = statusManager.paymentStatus

    internal fun setProviders(tokenProvider: ConnectionTokenProvider, listener: TerminalListener) {
        this.tokenProvider = tokenProvider
        statusManager.terminalListener = listener
    }

    private val logger = TerminalSdkManager.loggerFactory.create(Terminal::class)

    private val proxyReaderListenerFactory = AndroidSdkProxyReaderListenerFactory(TerminalSdkManager.loggerFactory)

    private val repository = TerminalSessionRepository(logger)

    private val executor = TerminalOperationExecutor(repository, TerminalSdkManager.operationExecutor)

    /** A failed operation ends the payment flow it was in. */
    private val exceptionHandler = TerminalOperationExceptionHandler { statusManager.endPaymentFlow() }

    /**
     * Discovers the reader [config] describes and connects the first one found. Connecting
     * needs a connection token from the application's [ConnectionTokenProvider].
     */
    fun easyConnect(config: EasyConnectConfiguration, callback: ReaderCallback): Cancelable =
        enqueue(EasyConnectOperation(config, callback)).cancelable

    /** Disconnects the connected reader; succeeds also when none is connected. */
    fun disconnectReader(callback: Callback) {
        enqueue(DisconnectReaderOperation(callback))
    }

    /** Fetches the PaymentIntent that [clientSecret] belongs to. */
    fun retrievePaymentIntent(clientSecret: String, callback: PaymentIntentCallback) {
        enqueue(RetrievePaymentIntentOperation(clientSecret, callback))
    }

    /** Waits for the customer's card on the connected reader and attaches it to [intent]. */
    fun collectPaymentMethod(intent: PaymentIntent, callback: PaymentIntentCallback): Cancelable =
        enqueue(CollectPaymentMethodOperation(intent, callback)).cancelable

    /** Authorises [intent] with the payment method collected for it. */
    fun confirmPaymentIntent(intent: PaymentIntent, callback: PaymentIntentCallback): Cancelable =
        enqueue(ConfirmPaymentIntentOperation(intent, callback)).cancelable

    private fun <T : TerminalRunnable> enqueue(operation: T): T =
        operation.also { executor.enqueueOperation(it) }

    /**
     * Fetches connection tokens from the application's current [tokenProvider], on the SDK's token
     * thread, within its fetch timeout.
     */
    private val connectionTokenRepository = ConnectionTokenModule.provideDefaultConnectionTokenRepository(
        object : ConnectionTokenProvider {
            override fun fetchConnectionToken(callback: ConnectionTokenCallback) =
                tokenProvider.fetchConnectionToken(callback)
        },
        DefaultConnectionTokenManagementModule.provideEpochProvider(),
        DefaultConnectionTokenManagementModule.provideSingleThreadExecutorService(),
        TerminalSdkManager.loggerFactory,
        DefaultConnectionTokenManagementModule.provideConnectionTokenFetchTimeoutMs(),
    )

    /** An SDK call that reports to the application's callback, on the tap-to-pay reader. */
    private abstract inner class TerminalOperation<C : ErrorCallback>(
        callback: C,
        private val request: SdkRequest,
    ) : ExternalOperation<C>(callback) {
        override val logger = this@Terminal.logger
        override val repository = this@Terminal.repository
        override val exceptionHandler = this@Terminal.exceptionHandler

        override fun sdkRequest() = request
    }

    /** A [TerminalOperation] that can be canceled until it starts. */
    private abstract inner class TerminalCancelableOperation<C : ErrorCallback>(
        callback: C,
        private val request: SdkRequest,
    ) : CancelableOperation<C>(callback) {
        override val logger = this@Terminal.logger
        override val repository = this@Terminal.repository
        override val exceptionHandler = this@Terminal.exceptionHandler
        override val adapterType = AdapterType.TTP
        override val cancelableOperationContext: CancelableOperationContext? = null

        override fun sdkRequest() = request
    }

    private inner class EasyConnectOperation(
        private val config: EasyConnectConfiguration,
        callback: ReaderCallback,
    ) : TerminalCancelableOperation<ReaderCallback>(
        callback,
        SdkRequest.discoverReaders(config.discoveryConfiguration),
    ) {
        override fun executeIfNotCanceled() {
            when (statusManager.connectionStatus) {
                ConnectionStatus.CONNECTING, ConnectionStatus.RECONNECTING, ConnectionStatus.CONNECTED ->
                    throw TerminalException(
                        TerminalErrorCode.ALREADY_CONNECTED_TO_READER,
                        "You must disconnect from reader before starting a new connection."
                    )
                ConnectionStatus.NOT_CONNECTED, ConnectionStatus.DISCOVERING -> Unit
            }
            permissionsValidator.validateForDiscoveryConfiguration(config.discoveryConfiguration)
            val connectionConfig = config.connectionConfiguration
            val listener = proxyReaderListenerFactory.create(connectionConfig)
            statusManager.startDiscovery()
            val reader = Reader(
                deviceType = DeviceType.TAP_TO_PAY_DEVICE,
                isSimulated = config.discoveryConfiguration.isSimulated,
                serialNumber = "TTP-" + android.os.Build.SERIAL,
            )
            setIsCurrentlyCancelable(false)
            statusManager.setProxyReaderListener(listener)
            statusManager.reportReaderConnecting(reader, connectionConfig)
            try {
                runBlocking { connectionTokenRepository.getTokenAndRefresh() }
            } catch (e: TerminalException) {
                statusManager.reportReaderConnectFailed(DisconnectReason.UNKNOWN)
                throw e
            }
            statusManager.reportReaderConnected()
            onSuccess(SdkResponse.success(reader))
            callback.onSuccess(reader)
        }
    }

    private inner class DisconnectReaderOperation(
        callback: Callback,
    ) : TerminalOperation<Callback>(callback, SdkRequest("disconnectReader")) {
        override fun execute() {
            if (statusManager.activeReader != null) {
                statusManager.reportReaderDisconnected(DisconnectReason.DISCONNECT_REQUESTED, null)
            }
            onSuccess(SdkResponse.success())
            callback.onSuccess()
        }
    }

    private inner class RetrievePaymentIntentOperation(
        private val clientSecret: String,
        callback: PaymentIntentCallback,
    ) : TerminalOperation<PaymentIntentCallback>(callback, SdkRequest("retrievePaymentIntent")) {
        override fun execute() {
            val intent = PaymentNetwork.retrievePaymentIntent(clientSecret)
            onSuccess(SdkResponse.success(intent))
            callback.onSuccess(intent)
        }
    }

    private inner class CollectPaymentMethodOperation(
        private val intent: PaymentIntent,
        callback: PaymentIntentCallback,
    ) : TerminalCancelableOperation<PaymentIntentCallback>(
        callback,
        SdkRequest.collectPaymentMethod(intent, false),
    ) {
        override fun executeIfNotCanceled() {
            statusManager.requireConnectedReader()
            statusManager.waitForInput()
            val collected = PaymentNetwork.readCard(intent)
            statusManager.endPaymentFlow()
            onSuccess(SdkResponse.success(collected))
            callback.onSuccess(collected)
        }
    }

    private inner class ConfirmPaymentIntentOperation(
        private val intent: PaymentIntent,
        callback: PaymentIntentCallback,
    ) : TerminalCancelableOperation<PaymentIntentCallback>(
        callback,
        SdkRequest.confirmPaymentIntent(intent),
    ) {
        override fun executeIfNotCanceled() {
            statusManager.requireConnectedReader()
            if (intent.paymentMethodId == null) {
                throw TerminalException(
                    TerminalErrorCode.CONFIRM_INVALID_PAYMENT_INTENT,
                    "The PaymentIntent is not ready for processing."
                )
            }
            statusManager.processing()
            setIsCurrentlyCancelable(false)
            val confirmed = PaymentNetwork.confirmPaymentIntent(intent)
            statusManager.endPaymentFlow()
            onSuccess(SdkResponse.success(confirmed))
            callback.onSuccess(confirmed)
        }
    }

    companion object {
        /**
         * Makes the Terminal for this process. Must be called before [getInstance].
         */
        @JvmStatic
        fun initTerminal(
            context: Context,
            tokenProvider: ConnectionTokenProvider,
            listener: TerminalListener,
        ) {
            TerminalSdkManager.init(context, tokenProvider, listener)
        }

        /** Whether [initTerminal] has been called. */
        @JvmStatic
        fun isInitialized(): Boolean = TerminalSdkManager.isInitialized

        /** The Terminal made by [initTerminal]. */
        @JvmStatic
        fun getInstance(): Terminal = TerminalSdkManager.getTerminal()
    }
}
