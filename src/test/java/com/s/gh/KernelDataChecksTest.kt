/*
 * Tests the kernel's checks on the amount and card data before processing. Each validator returns
 * an empty Optional when the check hands on, or an outcome map; the test reads the outcome
 * parameter set (DF8129) and the error indication (DF8115) from that map as uppercase hex.
 * getContext builds a new TransactionContext on every call, but always over the same transaction
 * map, tag store and card map, so data put between calls is seen by the next assessment.
 */
package com.s.gh

import com.gardatia.kernel.DeviceMap
import com.s.context.OutcomeFactory
import com.s.context.TransactionContext
import com.s.bytes.Bytes
import com.s.store.TagStore
import com.s.tlv.DataObject
import com.s.terminal.Terminal
import com.support.hex.HexConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.Optional

class KernelDataChecksTest {
    private val transaction = DeviceMap()
    private val kernel = TagStore()
    private val card = DeviceMap()
    private val terminal = object : Terminal {
        override fun getContext() = TransactionContext(transaction, kernel, card, OutcomeFactory())
    }

    /** The outcome's data object [tag] as hex, or null when the check handed on. */
    private fun outcome(result: Any?, tag: Int): String? =
        (result as Optional<*>).map { (it as DeviceMap).get(tag)!!.value.toHex().uppercase() }.orElse(null)

    @Test
    fun amountAboveTheReaderLimitSelectsTheNextApplication() {
        // The limit sits in the kernel store under FF000002, which needs toInt() because the
        // literal is above Int range; 000000005000 is below this limit and 000000020000 above it.
        kernel.put(DataObject(0xFF000002.toInt(), Bytes.parse("000000010000")))
        transaction.put(0x9F02, HexConverter.hexToBytes("000000005000"))
        assertFalse((AmountLimitValidator(terminal).performAssessment() as Optional<*>).isPresent)
        transaction.put(0x9F02, HexConverter.hexToBytes("000000020000"))
        val result = AmountLimitValidator(terminal).performAssessment()
        // Outcome parameter set: SELECT NEXT, start C, field off request N/A; error indication: L2 MAX LIMIT EXCEEDED.
        assertEquals("5020F0F000F0FF00", outcome(result, 0xDF8129))
        assertEquals("0005000000FF", outcome(result, 0xDF8115))
    }

    @Test
    fun missingAmountOrCardDataEndsTheApplication() {
        // With no 9F02 in the transaction map the outcome starts 40 (END APPLICATION), and the
        // third byte of the error indication is 03.
        val noAmount = AmountPresenceValidator(terminal).performAssessment()
        assertEquals("40F0F0F000F0FF00", outcome(noAmount, 0xDF8129))
        assertEquals("0000030000FF", outcome(noAmount, 0xDF8115))
        // PAN and expiry alone are not enough: the error indication's second byte is 01 until
        // CDOL1 (8C) is also present, and then the check hands on.
        card.put(0x5A, HexConverter.hexToBytes("5413330089010012"))
        card.put(0x5F24, HexConverter.hexToBytes("301231"))
        assertEquals("0001000000FF", outcome(CardReaderValidator(terminal).performAssessment(), 0xDF8115))
        card.put(0x8C, HexConverter.hexToBytes("9F02069F0306"))
        assertEquals(null, outcome(CardReaderValidator(terminal).performAssessment(), 0xDF8115))
    }
}
