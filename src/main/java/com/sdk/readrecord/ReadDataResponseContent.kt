/*
 * Wraps a read-data response's raw bytes as a ReadResponseContent whose TLV list is always empty.
 * Equality, hash and text all come from the byte content, and toByteArray hands out a copy.
 */
package com.sdk.readrecord

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.tlv.TlvUtils

internal class ReadDataResponseContent : ReadResponseContent {

    private val rawBytes: ByteArray
    private val tlvs: List<Tlv> = listOf()

    override fun tlvList(): List<Tlv> = tlvs

    /**
     * The caller's array is kept itself, not copied, so clear() also acts on that array.
     */
    constructor(bytes: ByteArray) {
        rawBytes =
            bytes
    }

    override fun clear() {
        TlvUtils.wipe(
            rawBytes
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || other !is ReadDataResponseContent)
            return false
        return this.rawBytes.contentEquals(other.rawBytes)
    }

    override fun hashCode(): Int {
        return rawBytes.contentHashCode()
    }

    override fun toByteArray(): ByteArray {
        return rawBytes.copyOf()
    }

    override fun toString(): String {
        return "ReadDataResponseContent(content=${rawBytes.contentToString()})"
    }
}
