/*
 * Checks BbposExternalUsbProxy, which carries the reader SDK's SCPExternalUsbChannelInterface
 * calls onto an app's ExternalUsbChannel. LoopbackChannel plays the reader: a write stores the
 * bytes in a single pending slot, and the next read returns them reversed. Results come back
 * through the proxy to the SDK's completion interfaces. Disconnect reasons are mapped from the
 * SDK's enum to the channel's and back.
 */
package com.stripe.core.bbpos

import com.stripe.bbpos.bbdevice.SCPExternalUsbChannelInterface
import com.stripe.stripeterminal.external.models.ExternalUsbChannel
import java.io.IOException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class BbposExternalUsbProxyTest {
    /** An app channel whose reader answers each write with the bytes written, reversed. */
    private class LoopbackChannel : ExternalUsbChannel() {
        override val productId = 0x2001
        override val vendorId = 0x1d50
        override var packetSize = 64
        override var pollingIntervalMs = 10
        override var readWriteTimeoutMs = 1000
        /**
         * Each reason disconnectWithReason received, in call order.
         */
        val disconnects = mutableListOf<DisconnectReason>()
        /**
         * Holds at most one write's bytes until the next read.
         */
        private var pending: ByteArray? = null

        override fun disconnectWithReason(reason: DisconnectReason) {
            disconnects += reason
            // Notifies the channel's listener, if one is set.
            listener?.onDisconnected(reason)
        }

        override fun readData(callback: ReadCallback) {
            val data = pending
            if (data == null) callback.onFailure(IOException("nothing to read")) else callback.onSuccess(data.reversedArray())
            // Cleared after every read, so a second read with no write in between fails with
            // "nothing to read".
            pending = null
        }

        override fun writeData(data: ByteArray, callback: WriteCallback) {
            // Writes longer than packetSize fail, which lets the test see a packet size set
            // through the proxy take effect.
            if (data.size > packetSize) {
                callback.onFailure(IOException("packet too large"))
            } else {
                pending = data
                callback.onSuccess()
            }
        }
    }

    @Test
    fun readerSdkTalksThroughTheAppChannel() {
        val channel = LoopbackChannel()
        val proxy = BbposExternalUsbProxy.create(channel)
        val events = mutableListOf<Any?>()
        val onWrite = object : SCPExternalUsbChannelInterface.ErrorCompletionInterface {
            override fun onComplete(error: Exception?) {
                events += error?.message
            }
        }
        val onRead = object : SCPExternalUsbChannelInterface.DataCompletionInterface {
            override fun onComplete(data: ByteArray?, error: Exception?) {
                events += data?.toList() ?: error?.message
            }
        }
        proxy.setListener(object : SCPExternalUsbChannelInterface.DidDisconnectWithReasonInterface {
            override fun didDisconnectWithReason(reason: SCPExternalUsbChannelInterface.DisconnectReason) {
                events += reason
            }
        })

        // Sequence: a 3-byte write succeeds (null error), a read gives [3, 2, 1], a second read
        // fails, then packetSize 2 makes the same write fail, then disconnect.
        proxy.writeData(byteArrayOf(1, 2, 3), onWrite)
        proxy.readData(onRead)
        proxy.readData(onRead)
        proxy.setPacketSize(2)
        proxy.writeData(byteArrayOf(1, 2, 3), onWrite)
        // productId is a val on the channel, and the test expects getProductId to stay 0x2001
        // after this.
        proxy.setProductId(1)
        proxy.disconnectWithReason(SCPExternalUsbChannelInterface.DisconnectReason.READER_RESET)

        assertEquals(
            listOf(null, listOf<Byte>(3, 2, 1), "nothing to read", "packet too large", SCPExternalUsbChannelInterface.DisconnectReason.READER_RESET),
            events,
        )
        // The SDK's READER_RESET reaches the channel as ExternalUsbChannel's READER_RESET.
        assertEquals(listOf(ExternalUsbChannel.DisconnectReason.READER_RESET), channel.disconnects)
        assertEquals(2, channel.packetSize)
        assertEquals(0x2001, proxy.getProductId())
    }

    @Test
    fun everyDisconnectReasonSurvivesTheRoundTrip() {
        val channel = LoopbackChannel()
        val proxy = BbposExternalUsbProxy(channel)
        val heard = mutableListOf<SCPExternalUsbChannelInterface.DisconnectReason>()
        proxy.setListener(object : SCPExternalUsbChannelInterface.DidDisconnectWithReasonInterface {
            override fun didDisconnectWithReason(reason: SCPExternalUsbChannelInterface.DisconnectReason) {
                heard += reason
            }
        })
        // Each SDK reason goes to the channel and comes back to the listener; heard must repeat
        // the SDK entries in declaration order.
        SCPExternalUsbChannelInterface.DisconnectReason.entries.forEach { proxy.disconnectWithReason(it) }
        assertEquals(SCPExternalUsbChannelInterface.DisconnectReason.entries, heard)
        // The channel must receive every one of its own reasons in declaration order, so the
        // mapping between the two enums is one to one, position by position.
        assertEquals(ExternalUsbChannel.DisconnectReason.entries.map { it.name }, channel.disconnects.map { it.name })
    }
}
