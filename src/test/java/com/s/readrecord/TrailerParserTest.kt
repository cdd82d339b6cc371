/*
 * Checks that a ReadRecordCommand built with TrailerParser splits READ RECORD answers. A 70
 * template gives its TLVs, other data is kept raw without the status word, and an unanswered
 * record gives no content but a ReadRecordError.
 */
package com.s.readrecord

import com.s.hex.HexEncoder
import com.sdk.base.ApduChannel
import com.sdk.readrecord.ReadRecordCommand
import com.sdk.readrecord.ReadResponseContent
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError
import com.talrolio.mpos.sdk.card.connectors.CardStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TrailerParserTest {
    /**
     * An answer counts as valid only when it has at least 2 bytes and ends in 90 00, so
     * "0102039000" passes.
     */
    private val statusOk = object : ApduChannel<ByteArray> {
        override fun isValid(answer: ByteArray) =
            answer.size >= 2 && answer[answer.size - 2] == 0x90.toByte() && answer[answer.size - 1] == 0.toByte()
    }

    /** READ RECORD [record] of SFI 1, read by the TrailerParser. */
    private fun readRecord(card: CardStandIn, record: Int) =
        ReadRecordCommand(ApduRequest(0x00, 0xB2, record, 0x0C, null, 0x00), TrailerParser(), statusOk).execute(card) as ApduResponse

    @Test
    fun recordTemplateIsParsedRawDataKeptAndMissingRecordGivesItsError() {
        // For record 1, tag 70 has length 0x10 = 16 bytes, filled by 5A (2+8) and 5F24 (2+1+3).
        // The command for record N is 00 B2 N 0C 00, so record 1 is "00B2010C00". Record 3 is not
        // in the map.
        val card = CardStandIn(mapOf(
            "00B2010C00" to "70105A0854133300896010105F24032512319000",
            "00B2020C00" to "0102039000"))
        val template = readRecord(card, 1).content as ReadResponseContent
        assertEquals(listOf("5A", "5F24"), template.tlvList().map { it.tag })
        assertEquals("251231", HexEncoder.encode(template.tlvList()[1].content!!))

        // Not a record template (70): the data without its status word, no TLVs read.
        val raw = readRecord(card, 2).content as ReadResponseContent
        assertEquals("010203", HexEncoder.encode(raw.toByteArray()))
        assertEquals(emptyList<Any>(), raw.tlvList())

        // With no answer given for record 3, the error carries status word 6A83 and the execution
        // counts as failed.
        val missing = readRecord(card, 3)
        assertNull(missing.content)
        assertEquals(0x6A83, (missing.error as ReadRecordError).statusWord)
        assertTrue(missing.isExecutionFailed)
    }
}
