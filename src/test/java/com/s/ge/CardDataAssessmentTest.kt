package com.s.ge

import com.gardatia.kernel.DeviceMap
import com.s.bytes.ByteString
import com.s.bytes.Bytes
import com.s.context.OutcomeFactory
import com.s.context.TransactionContext
import com.s.store.TagStore
import com.s.terminal.Terminal
import com.s.tlv.DataObject
import com.support.hex.HexConverter
import com.zalratec.data.CvmList
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Optional

/** The card's CVM List (8E) must be valid (EMV Book C-2): else END APPLICATION with CARD DATA ERROR, held for the Message Hold Time. */
class CardDataAssessmentTest {
    private fun assess(cvmList: String): Pair<Optional<*>, OutcomeFactory> {
        val kernel = TagStore().apply { put(DataObject(0xDF812D, Bytes.parse("000013"))) }
        val card = DeviceMap().apply { add(CvmList(ByteString.fromBytes(HexConverter.hexToBytes(cvmList)))) }
        val billing = OutcomeFactory()
        val terminal = object : Terminal {
            override fun getContext() = TransactionContext(DeviceMap(), kernel, card, billing)
        }
        return CardDataAssessment(terminal).performAssessment() as Optional<*> to billing
    }

    @Test
    fun anInvalidCvmListEndsTheApplicationWithACardDataError() {
        // Amounts X and Y, then half a rule: not valid.
        val (result, _) = assess("0000000000000000420300")
        val outcome = result.get() as DeviceMap
        // Outcome END APPLICATION, UI request on outcome; L2 error CARD DATA ERROR; the UI request held 1.9 s.
        assertEquals("40", outcome.get(0xDF8129)!!.value.toHex().substring(0, 2))
        assertEquals("80", outcome.get(0xDF8129)!!.value.toHex().substring(8, 10))
        assertEquals("06", outcome.get(0xDF8115)!!.value.toHex().substring(2, 4))
        assertEquals("ffff000013", outcome.get(0xDF8116)!!.value.toHex().lowercase().substring(0, 10))

        // A valid list: no outcome, the CVM selection goes on.
        assertEquals(Optional.empty<Any>(), assess("000000000000000042031F00").first)
    }
}
