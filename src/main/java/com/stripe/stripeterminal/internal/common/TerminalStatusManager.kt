/*
 * Holds the Terminal's connection and payment state as state flows and broadcasts each
 * connection's lifecycle as connectivity events. The report methods rely on order:
 * reportReaderConnecting stores the reader and configuration, and later reports build their events
 * from them. A failed connect, a failed reconnect or a disconnect clears them. The status setters
 * notify the listener only when a value actually changes, and a disconnect reaches the proxy
 * reader listener only after the state is cleared.
 */
package com.stripe.stripeterminal.internal.common

import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.PaymentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.internal.common.callable.ProxyReaderListener
import com.stripe.stripeterminal.internal.common.connectivity.ReaderConnectivityEvent
import com.stripe.stripeterminal.internal.common.enum_.InternalDisconnectReason
import com.stripe.stripeterminal.internal.common.enum_.ReaderConnectingStage
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate

/**
 * The Terminal's connection and payment state: the active reader, the connection and payment
 * status, and the events of each connection. Status changes reach the application's
 * [terminalListener]; a disconnect reaches the connection's [ProxyReaderListener].
 */
class TerminalStatusManager(
    @Volatile var terminalListener: TerminalListener,
) {
    /**
     * These are the start values before any reader is found; the public flows below are read-only
     * views of these.
     */
    private val connectionStatusState = MutableStateFlow(ConnectionStatus.NOT_CONNECTED)
    private val paymentStatusState = MutableStateFlow(PaymentStatus.NOT_READY)
    /**
     * There is no replay and events go out by tryEmit: events emitted while nobody collects are
     * lost, and once 16 events wait on a slow collector the oldest is dropped instead of the
     * emitter blocking.
     */
    private val connectivityEvents = MutableSharedFlow<ReaderConnectivityEvent>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val connectionStatusFlow: StateFlow<ConnectionStatus> = connectionStatusState.asStateFlow()

    internal val readerConnectivityEventFlow: SharedFlow<ReaderConnectivityEvent> = connectivityEvents.asSharedFlow()

    val connectionStatus: ConnectionStatus
        get() = connectionStatusState.value

    val paymentStatus: PaymentStatus
        get() = paymentStatusState.value

    /** The reader being connected or connected, or null. */
    @Volatile
    var activeReader: Reader? = null
        private set

    /**
     * It is set together with activeReader by reportReaderConnecting and cleared with it; emit
     * sends nothing while either is null.
     */
    @Volatile
    private var connectionConfiguration: ConnectionConfiguration? = null

    /**
     * Only reportReaderConnectFailed reads this, to tell which step of connecting the failure came
     * in.
     */
    @Volatile
    private var connectingStage = ReaderConnectingStage.CONNECTING_TO_READER

    @Volatile
    private var proxyReaderListener: ProxyReaderListener? = null

    fun startDiscovery() = setConnectionStatus(ConnectionStatus.DISCOVERING)

    fun endDiscovery() = setConnectionStatus(ConnectionStatus.NOT_CONNECTED)

    /**
     * clearConnection drops this listener on every failed connect, failed reconnect or disconnect,
     * so it must be set again for each connection.
     */
    internal fun setProxyReaderListener(listener: ProxyReaderListener) {
        proxyReaderListener = listener
    }

    fun reportReaderConnecting(reader: Reader, config: ConnectionConfiguration) {
        activeReader = reader
        connectionConfiguration = config
        // The stage is reset for each connection, so a stage left by an earlier failed attempt is
        // not reported for this one.
        connectingStage = ReaderConnectingStage.CONNECTING_TO_READER
        setConnectionStatus(ConnectionStatus.CONNECTING)
        connectivityEvents.tryEmit(ReaderConnectivityEvent.Connecting(reader, config))
    }

    /** The reader the adapter connected replaces the one that was asked for. */
    fun readerUpdatedWhileConnecting(reader: Reader) {
        activeReader = reader
    }

    fun readerActivationStarted() {
        connectingStage = ReaderConnectingStage.ACTIVATING_READER
    }

    fun readerMandatoryUpdateCheckStarted() {
        connectingStage = ReaderConnectingStage.HANDLING_MANDATORY_UPDATES
    }

    fun reportReaderConnected() {
        setConnectionStatus(ConnectionStatus.CONNECTED)
        setPaymentStatus(PaymentStatus.READY)
        // This emits nothing if reportReaderConnecting was not called first, though both statuses
        // still change.
        emit { reader, config -> ReaderConnectivityEvent.Connected(reader, config) }
    }

    fun reportReaderConnectFailed(reason: DisconnectReason) {
        // The stage is read first, and emit runs before clearConnection because clearConnection
        // nulls the reader and configuration that emit needs.
        val stage = connectingStage
        emit { reader, config -> ReaderConnectivityEvent.ConnectFailed(reader, config, reason, stage) }
        clearConnection()
    }

    fun reportReaderReconnecting(
        cancelable: Cancelable,
        disconnectReason: DisconnectReason,
        internalDisconnectReason: InternalDisconnectReason?,
    ) {
        // Payment status is left as it is here; a payment ending during the reconnect becomes
        // NOT_READY through endPaymentFlow.
        setConnectionStatus(ConnectionStatus.RECONNECTING)
        emit { reader, config ->
            ReaderConnectivityEvent.Reconnecting(config, reader, disconnectReason, internalDisconnectReason)
        }
    }

    fun reportReaderReconnected(disconnectReason: DisconnectReason, internalDisconnectReason: InternalDisconnectReason?) {
        setConnectionStatus(ConnectionStatus.CONNECTED)
        emit { reader, config ->
            ReaderConnectivityEvent.Reconnected(reader, config, disconnectReason, internalDisconnectReason)
        }
    }

    fun reportReaderReconnectFailed(disconnectReason: DisconnectReason, internalDisconnectReason: InternalDisconnectReason?) {
        emit { reader, config ->
            ReaderConnectivityEvent.ReconnectFailed(reader, config, disconnectReason, internalDisconnectReason)
        }
        // The listener is captured before clearConnection nulls it, so onDisconnect runs after the
        // state already reads NOT_CONNECTED and NOT_READY.
        val listener = proxyReaderListener
        clearConnection()
        listener?.onDisconnect(disconnectReason)
    }

    /** The reader went away: the connection ends and the connection's listener hears why. */
    fun reportReaderDisconnected(reason: DisconnectReason, internalDisconnectReason: InternalDisconnectReason?) {
        emit { reader, config ->
            ReaderConnectivityEvent.Disconnected(reader, config, reason, internalDisconnectReason)
        }
        // This follows the same order as reportReaderReconnectFailed: event, then clear, then the
        // saved listener.
        val listener = proxyReaderListener
        clearConnection()
        listener?.onDisconnect(reason)
    }

    fun waitForInput() = setPaymentStatus(PaymentStatus.WAITING_FOR_INPUT)

    fun processing() = setPaymentStatus(PaymentStatus.PROCESSING)

    /** A payment ended, however: the reader, if still connected, is ready for the next one. */
    fun endPaymentFlow() =
        setPaymentStatus(if (connectionStatus == ConnectionStatus.CONNECTED) PaymentStatus.READY else PaymentStatus.NOT_READY)

    private fun clearConnection() {
        activeReader = null
        connectionConfiguration = null
        proxyReaderListener = null
        // Payment status changes before connection status, so the listener hears NOT_READY first;
        // connectingStage is left as it was.
        setPaymentStatus(PaymentStatus.NOT_READY)
        setConnectionStatus(ConnectionStatus.NOT_CONNECTED)
    }

    private fun emit(event: (Reader, ConnectionConfiguration) -> ReaderConnectivityEvent) {
        val reader = activeReader ?: return
        val config = connectionConfiguration ?: return
        connectivityEvents.tryEmit(event(reader, config))
    }

    private fun setConnectionStatus(status: ConnectionStatus) {
        // getAndUpdate returns the old value atomically, so the listener is called only on a real
        // change: calling endDiscovery twice from DISCOVERING notifies NOT_CONNECTED once.
        if (connectionStatusState.getAndUpdate { status } != status) terminalListener.onConnectionStatusChange(status)
    }

    private fun setPaymentStatus(status: PaymentStatus) {
        if (paymentStatusState.getAndUpdate { status } != status) terminalListener.onPaymentStatusChange(status)
    }
}
