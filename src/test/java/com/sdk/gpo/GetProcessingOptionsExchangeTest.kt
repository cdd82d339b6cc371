/*
 * Sends GET PROCESSING OPTIONS through GetProcessingOptionsExchange to a scripted card and checks
 * both ways it can end. On status 90 00 the answer without its status word is parsed into the
 * options; on another status word the two bytes become a GetProcessingOptionsError held in the
 * response.
 */
package com.sdk.gpo

import com.s.hex.HexEncoder
import com.sdk.base.ApduChannel
import com.sdk.handler.ResponseHandler
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.base.RequestData
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError
import com.talrolio.mpos.sdk.card.connectors.CardStandIn
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GetProcessingOptionsExchangeTest {
    private class Options(val data: String) : GetProcessingOptionsResult {
        override val tlvList: List<Tlv>? = null
    }

    /**
     * Valid means at least two bytes ending in 90 00.
     */
    private val statusOk = object : ApduChannel<ByteArray> {
        override fun isValid(answer: ByteArray) =
            answer.size >= 2 && answer[answer.size - 2] == 0x90.toByte() && answer[answer.size - 1] == 0.toByte()
    }

    private val options = object : ResponseHandler<GetProcessingOptionsResult, GetProcessingOptionsError> {
        // Drops the two status bytes, keeping only the data as hex.
        override fun parse(answer: ByteArray): GetProcessingOptionsResult = Options(HexEncoder.encode(answer.copyOf(answer.size - 2)))
        override fun parseError(answer: ByteArray): GetProcessingOptionsError =
            GetProcessingOptionsError(((answer[answer.size - 2].toInt() and 0xFF) shl 8) or (answer[answer.size - 1].toInt() and 0xFF))
    }

    /** The command template (83) with the PDOL data, as bytes. */
    private class CommandTemplate(data: ByteArray) : RequestData<ByteArray>(data) {
        override fun toByteArray(): ByteArray = data
    }

    /** GET PROCESSING OPTIONS with an empty PDOL: 80 A8 00 00 02 83 00 00. */
    private fun gpo(card: CardStandIn) = GetProcessingOptionsExchange(
        ApduRequest(0x80, 0xA8, 0x00, 0x00, CommandTemplate(byteArrayOf(0x83.toByte(), 0x00)), 0x00), options, statusOk)
        .execute(card) as ApduResponse

    @Test
    fun processingOptionsAreReadOrTheStatusWordGivesTheGpoError() {
        // The reply ends in 90 00, so statusOk passes it and parse sees the rest.
        val card = CardStandIn(emptyMap(), "800618000801010090 00".replace(" ", ""))
        val answer = gpo(card)
        // The request adds Lc 02 for the two data bytes, then Le 00.
        assertEquals(listOf("80A8000002830000"), card.commands)
        assertTrue(answer.isSuccessful)
        assertEquals("8006180008010100", (answer.content as Options).data)

        val refused = gpo(CardStandIn(emptyMap(), "6985"))
        assertFalse(refused.isSuccessful)
        assertNull(refused.content)
        assertEquals(0x6985, (refused.error as GetProcessingOptionsError).statusWord)
        // A refused command is still a card answer, so the exchange does not count as failed to
        // execute.
        assertFalse(refused.isExecutionFailed)
    }
}
