/*
 * Wraps a read-record response's raw bytes and parses them once, at construction, into the TLV
 * list that tlvList returns. clear passes the bytes to TlvUtils.wipe and calls clear on each
 * parsed TLV. Equality and hash use only the bytes.
 */
package com.sdk.readrecord

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.tlv.TlvUtils

internal class ReadRecordResponseContent : ReadResponseContent {

    private val rawBytes: ByteArray
    private val tlvs: List<Tlv>

    override fun tlvList(): List<Tlv> = tlvs

    constructor(bytes: ByteArray) {
        rawBytes =
            bytes

        // Any Throwable from parsing, Errors included, yields an empty list instead of failing
        // construction.
        tlvs = try {
            TlvUtils.parseTlvs(
                rawBytes
            )
        } catch (e: Throwable) {
            listOf()
        }
    }

    override fun clear() {
        TlvUtils.wipe(
            rawBytes
        )
        tlvs.forEach { it.clear() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || other !is ReadRecordResponseContent)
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
        return "ReadRecordResponseContent(content=${rawBytes.contentToString()})"
    }
}
