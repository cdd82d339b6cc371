package com.sdk.tlv

import com.s.hex.HexEncoder
import com.gardatia.kernel.DeviceState
import com.s.bytes.ByteString
import com.app.tlv.TlvParser
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

object TlvUtils {
    /**
     * The TLVs of bytes in order; a constructed TLV is followed by the TLVs inside it.
     */
    @JvmStatic
    fun parseTlvs(bytes: ByteArray): List<Tlv> = flatten(TlvParser.parseToList(ByteString.fromBytes(bytes), null))

    /**
     * The top-level TLVs of bytes whose tag is one of [tags], each with the index just past its value
     * (lastByteIndex). Padding bytes 00 and FF between them are skipped.
     */
    @JvmStatic
    fun parseTlvList(bytes: ByteArray, tags: Array<String>): List<Tlv> {
        val found = mutableListOf<Tlv>()
        var i = 0
        while (i < bytes.size) {
            if (bytes[i] == 0x00.toByte() || bytes[i] == 0xFF.toByte()) {
                i++
                continue
            }
            val tagStart = i
            if (bytes[i].toInt() and 0x1F == 0x1F) do i++ while (bytes[i].toInt() and 0x80 != 0)
            i++
            val tag = HexEncoder.encode(bytes.copyOfRange(tagStart, i))
            var length = bytes[i++].toInt() and 0xFF
            if (length > 0x80) {
                val octets = length and 0x7F
                length = 0
                repeat(octets) { length = (length shl 8) or (bytes[i++].toInt() and 0xFF) }
            }
            val end = i + length
            if (tag in tags) found += Tlv(tag, bytes.copyOfRange(i, end), end, length)
            i = end
        }
        return found
    }

    /**
     * The content of the first TLV of bytes with [tag], or null when there is none.
     */
    @JvmStatic
    fun findTlvValue(bytes: ByteArray, tag: String): ByteArray? = parseTlvs(bytes).firstOrNull { it.tag == tag }?.content

    private fun flatten(states: List<DeviceState>): List<Tlv> = states.flatMap { state ->
        listOf(Tlv(ByteString.fromInt(state.tag).toHex(), state.value.bytes)) +
            if (state.isConstructed) flatten(state.children) else emptyList()
    }

    /**
     * Overwrites the bytes with zeros.
     */
    @JvmStatic
    fun wipe(bytes: ByteArray) {
        bytes.fill(0)
    }
}
