// Stands in for the BBPOS card-reader SDK's external USB channel interface
// (com.stripe.bbpos.bbdevice.SCPExternalUsbChannelInterface), part of a proprietary device SDK
// that is not available: the channel the SDK drives its reader through when the app owns the USB
// link. Only the members the code names; the completion callbacks carry data or an error.
package com.stripe.bbpos.bbdevice

interface SCPExternalUsbChannelInterface {
    /** Why the channel went down. */
    enum class DisconnectReason {
        READER_DISCONNECTED,
        STAND_DISCONNECTED,
        REQUESTED,
        READER_RESET,
        READ_ERROR,
        WRITE_ERROR,
    }

    /** Hears the outcome of a read: the data, or the error that stopped it. */
    interface DataCompletionInterface {
        fun onComplete(data: ByteArray?, error: Exception?)
    }

    /** Hears the outcome of a write: null when it went through, else the error. */
    interface ErrorCompletionInterface {
        fun onComplete(error: Exception?)
    }

    /** Hears when the channel goes down. */
    interface DidDisconnectWithReasonInterface {
        fun didDisconnectWithReason(reason: DisconnectReason)
    }

    fun disconnectWithReason(reason: DisconnectReason)

    fun getPacketSize(): Int

    fun setPacketSize(packetSize: Int)

    fun getPollingIntervalMs(): Int

    fun setPollingIntervalMs(pollingIntervalMs: Int)

    fun getProductId(): Int

    fun setProductId(productId: Int)

    fun getReadWriteTimeoutMs(): Int

    fun setReadWriteTimeoutMs(readWriteTimeoutMs: Int)

    fun getVendorId(): Int

    fun setVendorId(vendorId: Int)

    fun readData(onCompleteCallback: DataCompletionInterface)

    fun writeData(data: ByteArray, onErrorCallback: ErrorCompletionInterface)

    fun setListener(ddwri: DidDisconnectWithReasonInterface?)
}
