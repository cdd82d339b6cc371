package com.stripe.stripeterminal

import android.content.Context
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.EasyConnectConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * The entry point of the reader SDK. [initTerminal] makes the one instance and [getInstance]
 * returns it. Every operation runs on the SDK's thread, one at a time, and reports through its
 * callback; operations that can be stopped return a [Cancelable].
 */
class Terminal internal constructor(
    private var tokenProvider: ConnectionTokenProvider,
    private var listener: TerminalListener,
) {
    /** The reader the Terminal is connected to, or null. */
    @Volatile
    var connectedReader: Reader? = null
        private set

    @Volatile
    var connectionStatus: ConnectionStatus = ConnectionStatus.NOT_CONNECTED
        private set

    @Volatile
    var paymentStatus: PaymentStatus = PaymentStatus.NOT_READY
        private set

    internal fun setProviders(tokenProvider: ConnectionTokenProvider, listener: TerminalListener) {
        this.tokenProvider = tokenProvider
        this.listener = listener
    }

    /**
     * Discovers the reader [config] describes and connects the first one found. Connecting
     * needs a connection token from the application's [ConnectionTokenProvider].
     */
    fun easyConnect(config: EasyConnectConfiguration, callback: ReaderCallback): Cancelable =
        enqueue(callback) {
            if (connectedReader != null) {
                throw TerminalException(
                    TerminalErrorCode.ALREADY_CONNECTED_TO_READER,
                    "You must disconnect from reader before starting a new connection."
                )
            }
            setConnectionStatus(ConnectionStatus.DISCOVERING)
            val reader = Reader(
                deviceType = DeviceType.TAP_TO_PAY_DEVICE,
                isSimulated = config.discoveryConfiguration.isSimulated,
                serialNumber = "TTP-" + android.os.Build.SERIAL,
            )
            setConnectionStatus(ConnectionStatus.CONNECTING)
            try {
                fetchConnectionToken()
            } catch (e: TerminalException) {
                setConnectionStatus(ConnectionStatus.NOT_CONNECTED)
                throw e
            }
            connectedReader = reader
            setConnectionStatus(ConnectionStatus.CONNECTED)
            setPaymentStatus(PaymentStatus.READY)
            respond { callback.onSuccess(reader) }
        }

    /** Disconnects the connected reader; succeeds also when none is connected. */
    fun disconnectReader(callback: Callback) {
        enqueue(callback) {
            connectedReader = null
            setPaymentStatus(PaymentStatus.NOT_READY)
            setConnectionStatus(ConnectionStatus.NOT_CONNECTED)
            respond { callback.onSuccess() }
        }
    }

    /** Fetches the PaymentIntent that [clientSecret] belongs to. */
    fun retrievePaymentIntent(clientSecret: String, callback: PaymentIntentCallback) {
        enqueue(callback) {
            val intent = PaymentNetwork.retrievePaymentIntent(clientSecret)
            respond { callback.onSuccess(intent) }
        }
    }

    /** Waits for the customer's card on the connected reader and attaches it to [intent]. */
    fun collectPaymentMethod(intent: PaymentIntent, callback: PaymentIntentCallback): Cancelable =
        enqueue(callback) {
            requireReader()
            setPaymentStatus(PaymentStatus.WAITING_FOR_INPUT)
            val collected = try {
                PaymentNetwork.readCard(intent)
            } finally {
                setPaymentStatus(PaymentStatus.READY)
            }
            respond { callback.onSuccess(collected) }
        }

    /** Authorises [intent] with the payment method collected for it. */
    fun confirmPaymentIntent(intent: PaymentIntent, callback: PaymentIntentCallback): Cancelable =
        enqueue(callback) {
            requireReader()
            if (intent.paymentMethodId == null) {
                throw TerminalException(
                    TerminalErrorCode.CONFIRM_INVALID_PAYMENT_INTENT,
                    "The PaymentIntent is not ready for processing."
                )
            }
            setPaymentStatus(PaymentStatus.PROCESSING)
            val confirmed = try {
                PaymentNetwork.confirmPaymentIntent(intent)
            } finally {
                setPaymentStatus(PaymentStatus.READY)
            }
            respond { callback.onSuccess(confirmed) }
        }

    private fun requireReader() {
        if (connectedReader == null) {
            throw TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No active reader")
        }
    }

    /**
     * Asks the application for a connection token and waits for it, at most a minute.
     */
    private fun fetchConnectionToken(): String {
        val pending = CompletableFuture<String>()
        tokenProvider.fetchConnectionToken(object : ConnectionTokenCallback {
            override fun onSuccess(token: String) {
                pending.complete(token)
            }

            override fun onFailure(e: ConnectionTokenException) {
                pending.completeExceptionally(e)
            }
        })
        return try {
            pending.get(CONNECTION_TOKEN_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        } catch (e: ExecutionException) {
            throw TerminalException(
                TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR,
                "Failed to fetch a connection token: ${e.cause?.message}",
                e.cause,
            )
        } catch (e: TimeoutException) {
            throw TerminalException(
                TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR,
                "Timed out waiting for a connection token",
                e,
            )
        }
    }

    private fun setConnectionStatus(status: ConnectionStatus) {
        if (connectionStatus == status) return
        connectionStatus = status
        respond { listener.onConnectionStatusChange(status) }
    }

    private fun setPaymentStatus(status: PaymentStatus) {
        if (paymentStatus == status) return
        paymentStatus = status
        respond { listener.onPaymentStatusChange(status) }
    }

    private fun respond(block: () -> Unit) {
        TerminalSdkManager.callbackExecutor.execute(block)
    }

    private fun enqueue(callback: ErrorCallback, body: () -> Unit): QueuedOperation =
        QueuedOperation(callback, body).also { TerminalSdkManager.operationExecutor.execute(it) }

    /**
     * One queued operation. A cancel that arrives before it starts stops it: the operation then
     * reports CANCELED and the cancel succeeds. Once started, it can no longer be canceled.
     */
    private inner class QueuedOperation(
        private val callback: ErrorCallback,
        private val body: () -> Unit,
    ) : Cancelable, Runnable {
        private val lock = Any()
        private var started = false
        private var canceled = false
        private var completed = false
        private var cancelCallback: Callback? = null

        override fun isCompleted(): Boolean = synchronized(lock) { completed }

        override fun cancel(callback: Callback) {
            val outcome = synchronized(lock) {
                when {
                    completed -> TerminalException(
                        TerminalErrorCode.CANCEL_FAILED,
                        "Operation completed before it could be canceled"
                    )
                    started -> TerminalException(
                        TerminalErrorCode.CANCEL_FAILED,
                        "Operation cannot currently be canceled"
                    )
                    else -> {
                        canceled = true
                        cancelCallback = callback
                        null
                    }
                }
            }
            if (outcome != null) respond { callback.onFailure(outcome) }
        }

        override fun run() {
            val canceledBeforeStart = synchronized(lock) {
                started = true
                canceled
            }
            if (canceledBeforeStart) {
                finish(TerminalException(TerminalErrorCode.CANCELED, "The operation was canceled"))
                val onCanceled = synchronized(lock) { cancelCallback }
                respond { onCanceled?.onSuccess() }
                return
            }
            try {
                body()
                synchronized(lock) { completed = true }
            } catch (e: TerminalException) {
                finish(e)
            } catch (e: RuntimeException) {
                finish(TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, e.message ?: e.toString(), e))
            }
        }

        private fun finish(e: TerminalException) {
            synchronized(lock) { completed = true }
            respond { callback.onFailure(e) }
        }
    }

    companion object {
        private const val CONNECTION_TOKEN_TIMEOUT_MS = 60_000L

        /**
         * Makes the Terminal for this process. Must be called before [getInstance].
         */
        @JvmStatic
        fun initTerminal(
            context: Context,
            tokenProvider: ConnectionTokenProvider,
            listener: TerminalListener,
        ) {
            TerminalSdkManager.init(tokenProvider, listener)
        }

        /** Whether [initTerminal] has been called. */
        @JvmStatic
        fun isInitialized(): Boolean = TerminalSdkManager.isInitialized

        /** The Terminal made by [initTerminal]. */
        @JvmStatic
        fun getInstance(): Terminal = TerminalSdkManager.getTerminal()
    }
}
