/*
 * Keeps an ordered list of TlvEntry items, filled in init by parsing rawBytes as tag and length
 * pairs, or by copying another storage. Parsed entries carry no bytes, so toString shows nothing
 * for them. toByteArray and toTlvList pass each entry's bytes on as they stand.
 */
package com.s.tlv

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.tlv.ByteAccumulator
import com.s.bytes.ByteUtils
import com.s.core.ByteSerializable
import com.s.core.Clearable
import com.s.encoding.BytesHex
import com.s.encoding.IntHex

class TlvStorage(private val rawBytes: ByteArray?): ByteSerializable, Clearable {
    @JvmField
    var entries: MutableList<TlvEntry> = mutableListOf()
    init {
        if(rawBytes != null && rawBytes.isNotEmpty()) {
            entries.addAll(parseEntries())
        }
    }
    /**
     * The empty array makes init parse nothing. The entries are then replaced with new ones built
     * from copies of the other storage's Tlv list, keeping tag, length and content.
     */
    constructor(tlvStorage: TlvStorage) : this(ByteArray(0)) {
        val tlvCopies = (tlvStorage.toTlvList().map { it.copy() })
        entries = tlvCopies.map { TlvEntry(TlvTag(it.tag, it.length), it.content) }.toMutableList()
    }
    fun forEachNode(action: (TlvEntry) -> Unit) {
        entries.forEach { action(it) }
    }
    fun findByTag(tag: String): TlvEntry? {
        // Returns the first entry whose tag name equals tag, or null when none does.
        return entries.find { it.tag.name ==
            tag }
    }
    fun toTlvList(): List<Tlv> {
        return entries.map { Tlv(it.tag.name, it.bytes) }
    }
    // Reads a list of tags and lengths; the data holds no values.
    private fun parseEntries(): MutableList<TlvEntry> {
        val tlvEntries = mutableListOf<TlvEntry>()
        // Each entry takes its tag bytes plus one length byte, so a two-byte tag consumes three
        // bytes. No value bytes are skipped, so the next tag starts right after the length byte.
        // Input that ends right after a tag throws on bytes[offset].
        rawBytes?.let { bytes ->
            var offset = 0
            while (offset < bytes.size) {
                val tagSize = if (ByteUtils.hasSubsequentBytes(bytes[offset])) {
                    1 + ByteUtils.subsequentLength(bytes.copyOfRange(offset + 1, bytes.size))
                } else {
                    1
                }
                val tag = bytes.copyOfRange(offset, offset + tagSize)
                offset += tagSize
                val length = IntHex.unsigned(bytes[offset])
                offset += 1

                val tlvEntry = TlvEntry(TlvTag(BytesHex.toHex(tag), length))
                tlvEntries.add(tlvEntry)
            }
        }
        return tlvEntries
    }
    /**
     * Wipes each entry's bytes before dropping the entries from the list.
     */
    override fun clear() {
        entries.forEach { it.clear() }
        entries.clear()
    }
    override fun toByteArray(): ByteArray {
        val accumulator = ByteAccumulator()
        entries.forEach { entry ->
            accumulator.append(entry.bytes)
        }
        return accumulator.toByteArray()
    }

    override fun toString(): String {
        return entries.joinToString(separator = "") {
             BytesHex.toHex(it.bytes ?: byteArrayOf())
        }
    }
}
