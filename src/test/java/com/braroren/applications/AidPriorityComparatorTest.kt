package com.braroren.applications

import com.sdk.emv.CardApplication
import com.sdk.emv.DirectoryEntry
import com.shared.hex.hexStringToByteArray
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import org.junit.Assert.assertEquals
import org.junit.Test

class AidPriorityComparatorTest {
    /** A PPSE directory entry with its application priority indicator (87), or none. */
    private fun entry(aid: String, priority: String?) = DirectoryEntry(Tlv("4F", aid.hexStringToByteArray()),
        CardApplication(Tlv("50", null), Tlv("87", priority?.hexStringToByteArray())), Tlv("9F2A", null), Tlv("9F29", null), 0)

    @Test
    fun directoryEntriesAreOrderedByPriorityThoseWithoutOneLast() {
        val entries = listOf(entry("A0000000031010", "02"), entry("A0000000041010", null), entry("A0000000651010", "01"))
        val ordered = entries.sortedWith(AidPriorityComparator())
        assertEquals(listOf("A0000000651010", "A0000000031010", "A0000000041010"),
            ordered.map { com.s.hex.HexEncoder.encode(it.adfName.content!!) })
    }

    /** The confirmation bit (b8) of the indicator does not count toward the priority. */
    @Test
    fun confirmationBitDoesNotRaiseThePriority() {
        val entries = listOf(entry("A0000000031010", "82"), entry("A0000000041010", "01"))
        val ordered = entries.sortedWith(AidPriorityComparator())
        assertEquals(listOf("A0000000041010", "A0000000031010"),
            ordered.map { com.s.hex.HexEncoder.encode(it.adfName.content!!) })
    }
}
