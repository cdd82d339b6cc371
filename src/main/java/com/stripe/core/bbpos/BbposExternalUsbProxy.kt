/*
 * Adapts an ExternalUsbChannel to the SCPExternalUsbChannelInterface that the BBPOS device library
 * expects. Packet size, polling interval and read/write timeout pass straight through as channel
 * properties, while product and vendor IDs can only be read from the channel. Reads, writes and
 * disconnect notifications go through callback wrappers, and disconnect reasons are mapped between
 * the two enum types with convert(). Instances come from the companion Factory.
 */
package com.stripe.core.bbpos

import com.stripe.bbpos.bbdevice.SCPExternalUsbChannelInterface
import com.stripe.core.bbpos.mappers.convert
import com.stripe.stripeterminal.external.models.ExternalUsbChannel

/**
 * Proxy class that passes calls from [SCPExternalUsbChannelInterface] to a wrapped
 * [ExternalUsbChannel].
 */
class BbposExternalUsbProxy(
    private val externalUsbChannel: ExternalUsbChannel
) : SCPExternalUsbChannelInterface {
    /**
     * Naming the companion as a BbposExternalUsbChannelFactory lets callers pass the class itself
     * wherever such a factory is expected.
     */
    companion object Factory : BbposExternalUsbChannelFactory {
        override fun create(externalUsbChannel: ExternalUsbChannel): SCPExternalUsbChannelInterface =
            BbposExternalUsbProxy(externalUsbChannel)
    }

    override fun disconnectWithReason(reason: SCPExternalUsbChannelInterface.DisconnectReason) =
        externalUsbChannel.disconnectWithReason(reason.convert())

    override fun getPacketSize(): Int = externalUsbChannel.packetSize

    override fun getPollingIntervalMs(): Int = externalUsbChannel.pollingIntervalMs

    override fun getProductId(): Int = externalUsbChannel.productId

    override fun getReadWriteTimeoutMs(): Int = externalUsbChannel.readWriteTimeoutMs

    override fun getVendorId(): Int = externalUsbChannel.vendorId

    /**
     * The library's completion callback is wrapped in ReadDataCallback, so the channel reports
     * results through its own callback type.
     */
    override fun readData(onCompleteCallback: SCPExternalUsbChannelInterface.DataCompletionInterface) =
        externalUsbChannel.readData(ReadDataCallback(onCompleteCallback))

    /**
     * A null argument makes no call on the channel. A non-null one is wrapped so that each channel
     * disconnect reason is converted back to the library's enum before it is forwarded.
     */
    override fun setListener(ddwri: SCPExternalUsbChannelInterface.DidDisconnectWithReasonInterface?) {
        if (ddwri != null) {
            externalUsbChannel.setListener(object : ExternalUsbChannel.ExternalUsbChannelListener {
                override fun onDisconnected(reason: ExternalUsbChannel.DisconnectReason) {
                    ddwri.didDisconnectWithReason(reason.convert())
                }
            })
        }
    }

    override fun setPacketSize(packetSize: Int) {
        externalUsbChannel.packetSize = packetSize
    }

    override fun setPollingIntervalMs(pollingIntervalMs: Int) {
        externalUsbChannel.pollingIntervalMs = pollingIntervalMs
    }

    /**
     * Because nothing is stored, getProductId keeps returning the channel's own value whatever the
     * library sets here; setVendorId behaves the same way.
     */
    override fun setProductId(productId: Int) {
        // Intentionally a no-op.
    }

    override fun setReadWriteTimeoutMs(readWriteTimeoutMs: Int) {
        externalUsbChannel.readWriteTimeoutMs = readWriteTimeoutMs
    }

    override fun setVendorId(vendorId: Int) {
        // Intentionally a no-op.
    }

    override fun writeData(
        data: ByteArray,
        onErrorCallback: SCPExternalUsbChannelInterface.ErrorCompletionInterface
    ) = externalUsbChannel.writeData(data, WriteDataCallback(onErrorCallback))
}
