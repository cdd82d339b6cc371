/*
 * Checks that TlvStorage, built from a card's data object list, keeps each tag with its length and
 * takes values per tag. It serialises them either as bare values in list order or as full TLVs. A
 * copy keeps its own values, while clear empties the storage and zeroes the value arrays it held.
 */
package com.s.tlv

import com.s.encoding.BytesHex
import com.shared.hex.hexStringToByteArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TlvStorageTest {
    // A card's PDOL: TTQ (9F66, 4), amount authorised (9F02, 6), unpredictable number (9F37, 4),
    // transaction currency code (5F2A, 2).
    private val pdol = "9F66049F02069F37045F2A02".hexStringToByteArray()

    @Test
    fun buildsTheGpoDataFromTheCardsPdol() {
        val storage = TlvStorage(pdol)
        // Lengths come from the DOL itself, before any value is set.
        assertEquals(listOf("9F66" to 4, "9F02" to 6, "9F37" to 4, "5F2A" to 2), storage.entries.map { it.tag.name to it.tag.length })
        storage.findByTag("9F66")!!.bytes = "36004000".hexStringToByteArray()
        storage.findByTag("9F02")!!.bytes = "000000001500".hexStringToByteArray()
        storage.findByTag("9F37")!!.bytes = "0A1B2C3D".hexStringToByteArray()
        storage.findByTag("5F2A")!!.bytes = "0978".hexStringToByteArray()
        assertNull(storage.findByTag("9F1A"))
        // Values only, in the card's order.
        assertEquals("360040000000000015000A1B2C3D0978", BytesHex.toHex(storage.toByteArray()))
        assertEquals(listOf("9F66", "9F02", "9F37", "5F2A"), storage.toTlvList().map { it.tag })
        // Tag 9F02, length 06, then the six value bytes.
        assertEquals("9F0206000000001500", storage.toTlvList()[1].toHexString())
    }

    @Test
    fun copyKeepsTheValuesAndClearWipesThem() {
        val storage = TlvStorage(pdol)
        val amount = "000000001500".hexStringToByteArray()
        storage.findByTag("9F02")!!.bytes = amount
        val copy = TlvStorage(storage)
        storage.clear()
        assertTrue(storage.entries.isEmpty())
        // Clear overwrites the very array assigned above, so the caller's amount reads as zeros
        // afterwards.
        assertArrayEquals(ByteArray(6), amount)
        assertEquals("000000001500", BytesHex.toHex(copy.findByTag("9F02")!!.bytes!!))
        assertFalse(copy.findByTag("9F02")!!.tag.isConstructed)
        // In BER the 0x20 bit of the first tag byte marks a constructed tag; it is set in A5 and
        // clear in 9F, matching both asserts.
        assertTrue(TlvTag("A5", 0).isConstructed)
    }
}
