package com.stripe.kmpcore.ktlv

import com.stripe.bytearray.Extensions.toHexString
import com.stripe.kmpcore.ktlv.util.SearchableTlvListWrapper.Companion.wrapToSearch
import com.stripe.kmpcore.ktlv.util.toStringRedacted
import com.stripe.kmpcore.ktlv.wire.Tag
import com.stripe.kmpcore.ktlv.wire.TlvObjectList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class TlvParserTest {
    // 6F (FCI template) { 84 (DF name) A0000000031010, A5 { 50 (label) "VISA", 9F38 (PDOL) 9F6604 } }
    private val fci = "6F178407A0000000031010A50C5004564953419F38039F6604"

    @Test
    fun findsNestedTagsInConstructedObjects() {
        val list = TlvObjectList.fromStringOrThrow(fci).wrapToSearch()
        assertEquals("56495341", list.searchTlvObjectByTag(Tag.fromStringOrThrow("50"))!!.value.toHexString())
        assertEquals("9f6604", list.searchTlvObjectByTag(Tag.fromStringOrThrow("9F38"))!!.value.toHexString())
        assertNull(list.searchTlvObjectByTag(Tag.fromStringOrThrow("9F02")))
    }

    @Test
    fun findsTagsInsideALaterTemplateWithTheSameTag() {
        // Two record templates: 70 { 50 "A" } and 70 { 57 22 }
        val list = TlvObjectList.fromStringOrThrow("70035001417003570122").wrapToSearch()
        assertEquals("22", list.searchTlvObjectByTag(Tag.fromStringOrThrow("57"))!!.value.toHexString())
    }

    @Test
    fun readsLongFormLengths() {
        val value = "00".repeat(200)
        val obj = TlvObjectList.fromStringOrThrow("5A81C8$value").dataObjects.single()
        assertEquals(200, obj.value.size)
    }

    @Test
    fun rejectsTruncatedAndNonHexInput() {
        assertThrows(IllegalArgumentException::class.java) { TlvObjectList.fromStringOrThrow("5A0512") }
        assertThrows(IllegalArgumentException::class.java) { TlvObjectList.fromStringOrThrow("5Z01") }
    }

    @Test
    fun redactsSensitiveTagsInsideTemplates() {
        val redacted = TlvObjectList.fromStringOrThrow("70075A05476173FFFF").toStringRedacted(listOf(Tag.fromStringOrThrow("5A")))
        assertEquals(false, redacted.contains("476173"))
    }
}
