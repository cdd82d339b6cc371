/*
 * Runs TagRangeCheck and TagMatchCheck over three TagStores exposed through one TerminalContext,
 * and reads tag 95 back from the transaction store as hex. The stores are fields shared by the
 * whole test, so bits set by one assessment stay in place, and each later expected value still
 * holds the earlier bits.
 */
package com.s.actions

import com.gardatia.kernel.PinSettings
import com.s.bytes.Bytes
import com.s.store.TagStore
import com.s.store.TerminalStores
import com.s.terminal.TerminalContext
import com.s.tlv.DataObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** The kernel's restriction checks over its stores (card, terminal, transaction) set the TVR they keep (95). */
class TagChecksTest {
    private val card = TagStore()
    private val terminalData = TagStore()
    private val transaction = TagStore().apply { put(PinSettings(Bytes.ofLength(5))) }
    private val terminal = object : TerminalContext {
        override fun getStores() = TerminalStores(card, terminalData, transaction)
    }

    private fun put(store: TagStore, tag: Int, hex: String) = store.put(DataObject(tag, Bytes.parse(hex)))

    private fun tvr() = transaction.get(0x95)!!.value.toString()

    @Test
    fun datesAndVersionsSetTheTvr() {
        // Date 260615 falls between 250101 and 281231, so the first range check leaves every bit
        // clear.
        put(terminalData, 0x9A, "260615")
        put(card, 0x5F25, "250101")
        put(card, 0x5F24, "281231")
        TagRangeCheck(terminal).performAssessment()
        assertEquals("0000000000", tvr())
        put(card, 0x5F25, "270101")
        put(card, 0x5F24, "260531")
        TagRangeCheck(terminal).performAssessment()
        // Not yet effective (byte 2 b6) and expired (b7).
        assertEquals("0060000000", tvr())

        put(card, 0x9F08, "0002")
        put(terminalData, 0x9F09, "0002")
        TagMatchCheck(terminal).performAssessment()
        // Equal versions 0002 and 0002 add nothing, so the date bits from before are all that
        // remain.
        assertEquals("0060000000", tvr())
        put(terminalData, 0x9F09, "0003")
        TagMatchCheck(terminal).performAssessment()
        // Different application versions (byte 2 b8).
        assertEquals("00E0000000", tvr())
    }
}
