package com.stripe.stripeterminal.external.models

/**
 * A USB link to a reader that the application opens and drives itself. The SDK reads and writes
 * the reader's data through it and hears from it when the link goes down.
 */
abstract class ExternalUsbChannel : ReaderConnection {
    /** The USB product id of the reader at the other end. */
    abstract val productId: Int

    /** The USB vendor id of the reader at the other end. */
    abstract val vendorId: Int

    /** The size of one USB packet, in bytes. */
    abstract var packetSize: Int

    /** How often the channel polls the reader for data. */
    abstract var pollingIntervalMs: Int

    /** How long one read or write may take. */
    abstract var readWriteTimeoutMs: Int

    private var currentListener: ExternalUsbChannelListener? = null

    /** The listener that hears when the link goes down, once set. */
    val listener: ExternalUsbChannelListener?
        get() = currentListener

    fun setListener(listener: ExternalUsbChannelListener) {
        currentListener = listener
    }

    /** Closes the link for [reason]. */
    abstract fun disconnectWithReason(reason: DisconnectReason)

    /** Reads the next data the reader sent and hands it to [callback]. */
    abstract fun readData(callback: ReadCallback)

    /** Writes [data] to the reader; [callback] hears whether it went through. */
    abstract fun writeData(data: ByteArray, callback: WriteCallback)

    /** Receives the outcome of a read. */
    interface ReadCallback {
        fun onSuccess(data: ByteArray)

        fun onFailure(e: Exception)
    }

    /** Receives the outcome of a write. */
    interface WriteCallback {
        fun onSuccess()

        fun onFailure(e: Exception)
    }

    /** Hears when the link goes down. */
    interface ExternalUsbChannelListener {
        fun onDisconnected(reason: DisconnectReason)
    }

    /** Why the link went down. */
    enum class DisconnectReason {
        READER_DISCONNECTED,
        STAND_DISCONNECTED,
        REQUESTED,
        READER_RESET,
        READ_ERROR,
        WRITE_ERROR,
    }
}
