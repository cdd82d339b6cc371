/*
 * Pairs a tag with an optional byte value, and compares and hashes the bytes by content so that
 * equal entries match in hash-based collections.
 */
package com.s.tlv

import com.s.bytes.ByteUtils
import com.s.core.Clearable
import com.s.encoding.BytesHex

class TlvEntry @JvmOverloads constructor(@JvmField val tag: TlvTag, @JvmField var bytes: ByteArray? = null): Clearable {
    override fun clear() {
        bytes?.let { ByteUtils.wipe(it) }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is TlvEntry
                && tag == other.tag
                && bytes.contentEquals(other.bytes)
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        // A null array hashes as 0, which agrees with equals, where two null arrays count as
        // equal.
        result = 31 * result + (bytes?.contentHashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "${tag.toString()}${bytes?.let { BytesHex.toHex(it) }}"
    }

}
