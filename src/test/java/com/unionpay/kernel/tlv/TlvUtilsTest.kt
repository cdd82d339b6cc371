package com.unionpay.kernel.tlv

import com.shared.hex.hexStringToByteArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TlvUtilsTest {
    /** A data object list names each tag in hex, one-byte tags without a leading 00, and notes the extend tag (DF60). */
    @Test
    fun entriesNameTheirTagsAndTheExtendTag() {
        val result = TlvUtils.parseEntries("9F02065F2A02DF6001".hexStringToByteArray())
        assertEquals(listOf("9F02", "5F2A", "DF60"), result.entries.map { it.tag })
        assertEquals(listOf(6, 2, 1), result.entries.map { it.length })
        assertTrue(result.containExtend)
        assertEquals("50", TlvUtils.tagToHex(0x50.toShort()))
    }
}
