/*
 * Reads one record through ReadRecordCommand from a card scripted by command hex. It checks the
 * parsed TLVs on status 90 00 and the ReadRecordError with its status word otherwise. It also
 * checks how an ApduRequest carrying data is encoded.
 */
package com.sdk.readrecord

import com.s.hex.HexEncoder
import com.sdk.base.ApduChannel
import com.sdk.handler.ResponseHandler
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.base.HexStringCommandData
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError
import com.talrolio.mpos.sdk.card.connectors.CardStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ReadRecordCommandTest {
    private val statusOk = object : ApduChannel<ByteArray> {
        override fun isValid(answer: ByteArray) =
            answer.size >= 2 && answer[answer.size - 2] == 0x90.toByte() && answer[answer.size - 1] == 0.toByte()
    }

    private val records = object : ResponseHandler<ReadResponseContent, ReadRecordError> {
        // The record content without the trailing two status bytes.
        override fun parse(answer: ByteArray): ReadResponseContent = ReadRecordResponseContent(answer.copyOf(answer.size - 2))
        override fun parseError(answer: ByteArray): ReadRecordError =
            ReadRecordError(((answer[answer.size - 2].toInt() and 0xFF) shl 8) or (answer[answer.size - 1].toInt() and 0xFF))
    }

    /** READ RECORD 1 of SFI 1: 00 B2 01 0C 00. */
    private fun readRecord(card: CardStandIn) =
        ReadRecordCommand(ApduRequest(0x00, 0xB2, 0x01, 0x0C, null, 0x00), records, statusOk).execute(card) as ApduResponse

    @Test
    fun recordIsReadAndItsTlvsParsed() {
        val card = CardStandIn(mapOf("00B2010C00" to "70105A0854133300896010105F24032512319000"))
        val response = readRecord(card)
        assertEquals(listOf("00B2010C00"), card.commands)
        assertTrue(response.isSuccessful)
        val content = response.content as ReadResponseContent
        // The template 70 is listed before the tags nested in it, in card order.
        assertEquals(listOf("70", "5A", "5F24"), content.tlvList().map { it.tag })
        assertEquals("251231", HexEncoder.encode(content.tlvList()[2].content!!))
        // A command with data: SELECT by name.
        assertEquals("00A404000E325041592E5359532E444446303100",
            HexEncoder.encode(ApduRequest(0x00, 0xA4, 0x04, 0x00, HexStringCommandData("325041592E5359532E4444463031"), 0x00).toByteArray()))
    }

    @Test
    fun missingRecordGivesTheReadRecordError() {
        // With no scripted answer for this command the card replies 6A83, which fails statusOk and
        // goes to parseError.
        val response = readRecord(CardStandIn(emptyMap()))
        assertNull(response.content)
        assertEquals(0x6A83, (response.error as ApduError).statusWord)
        // Unlike the refused GPO, this response also counts as failed to execute.
        assertTrue(response.isExecutionFailed)
    }
}
