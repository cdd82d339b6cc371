package com.pelvinex.app.ttpkernel

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactlessKernelTest {
    /** A card in the field that answers every command with 9000. */
    private class Card : NfcTransceiver {
        val commands = mutableListOf<ByteArray>()
        override fun isCardPresent() = true
        override fun transceive(command: ByteArray): ByteArray {
            commands += command
            return byteArrayOf(0x6F, 0x00, 0x90.toByte(), 0x00)
        }
    }

    @Test
    fun transactionRunsThroughTheCardReaderAndRecordsTheExchange() {
        val config = ContactlessConfiguration.getInstance()
        config.terminalData["9F02"] = byteArrayOf(0, 0, 0, 0, 0x10, 0)
        config.terminalData["009C"] = byteArrayOf(0)
        val card = Card()

        val result = ContactlessKernel.getInstance(null).performTransaction(card, config)

        assertEquals(1, card.commands.size)
        assertArrayEquals(card.commands[0], result.lastApdu)
        assertArrayEquals(byteArrayOf(0x90.toByte(), 0x00), result.lastSW)
        // The thin client stand-in has no kernel: the transaction ends terminated, which the kernel reports as aborted.
        assertEquals(TtpOutcome.ABORTED, result.finalOutcome)
        // The terminal entry DF01 is always handed on, all FF when the configuration has none.
        assertArrayEquals(ByteArray(6) { -1 }, result.internalData["DF01"])
    }
}
