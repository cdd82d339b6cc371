/*
 * Converts the bytes to nibbles and finds the first nibble equal to 13. The nibbles before it form
 * the prefix, and the four after it give the expiry year and month. Both are computed lazily, and
 * clear wipes the prefix copy and the nibble array.
 */
package com.s.eb

import com.s.core.Clearable
import com.s.dz.BcdUtil
import com.sdk.tlv.TlvUtils
import com.sdk.util.LazyFactory
import com.shared.util.ToStringHelper

/**
 * Digits split at a separator: the part before it, then a year and a month after it.
 */
class Track2Data(bytes: ByteArray?) : Clearable {

    internal val separator: Byte = 13
    internal val raw: ByteArray = bytes?.let { BcdUtil.toNibbles(it) } ?: byteArrayOf()
    internal val monthStart = 2
    internal val monthEnd = 3

    private val prefixBytes: Lazy<ByteArray> = LazyFactory.create {
        val index = raw.indexOf(separator)
        val prefix = if (index >= 0)
            raw.copyOfRange(0, index)
        else
            null
        prefix ?: byteArrayOf()
    }

    val expiryDate: Lazy<ExpirationDate?>? = LazyFactory.create {
        // With no separator, indexOf returns -1, so the start becomes 0 and takeIf yields null.
        // With a separator at index 4, the ranges 5 to 6 and 7 to 8 are parsed.
        raw.indexOf(separator)
                .let { it + 1 }
                .takeIf { it > 0 }
                ?.let {
                    ExpirationDate(
                            BcdUtil.parseDigits(raw, it, it + 1),
                            BcdUtil.parseDigits(raw, monthStart + it, it + monthEnd)
                    )
                }
    }

    fun prefix(): ByteArray {
        return prefixBytes.value
    }

    override fun clear() {
        TlvUtils.wipe(prefix())
        TlvUtils.wipe(raw)
    }

    override fun toString(): String = ToStringHelper.describe(this)
}
