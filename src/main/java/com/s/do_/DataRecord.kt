/*
 * Splits a byte record into a four-byte head (indices 0 to 3), a type byte at index 4, a flag byte
 * at index 5 and a two-byte value at indices 6 and 7. Each part is copied out lazily on first
 * access, and clear passes the source buffer and every derived part to TlvUtils.wipe.
 */
package com.s.do_

import com.s.core.Clearable
import com.sdk.tlv.TlvUtils
import com.sdk.util.LazyFactory

internal class DataRecord(internal val bytes: ByteArray) :
    Clearable {
    private val typeOffset = 4

    private val flagOffset = 5

    private val valueOffset = 6

    /**
     * Exclusive end, so the value covers indices 6 and 7, and bytes must hold at least 8 entries
     * before getValue is called.
     */
    private val valueEnd = 8
    private val head: Lazy<ByteArray> = LazyFactory.create {
        bytes.copyOfRange(0, typeOffset)
    }
    private val type: Lazy<Byte> = LazyFactory.create {
        bytes[typeOffset]
    }
    val flag by LazyFactory.create {
        bytes[flagOffset]
    }

    private val value: Lazy<ByteArray> = LazyFactory.create {
        bytes.copyOfRange(valueOffset, valueEnd)
    }
    /**
     * The tail is built by TailReader from this record, not from a fixed offset range like the
     * other parts.
     */
    private val tail: Lazy<ByteArray> = LazyFactory.create(TailReader(this))

    fun getType(): Byte = type.value

    fun getValue(): ByteArray = value.value

    fun getHead(): ByteArray = head.value

    fun getTail(): ByteArray = tail.value

    override fun clear() {
        TlvUtils.wipe(bytes)
        TlvUtils.wipe(getHead())
        TlvUtils.wipe(getValue())
        TlvUtils.wipe(getTail())
    }
}
