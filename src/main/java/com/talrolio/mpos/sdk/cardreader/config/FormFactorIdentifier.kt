/*
 * Keeps a private copy of a Form Factor Indicator value and reads or sets single bits of its first
 * and last bytes. The setters change only that copy, never the caller's array, and toByteArray and
 * toHexString give out its current bytes.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.s.hex.HexEncoder

/**
 * The Form Factor Indicator (tag 9F6E): bits of its first and last bytes, over a copy of [content]
 * (empty when there is none).
 */
class FormFactorIdentifier(content: ByteArray?) {
    /**
     * Null content gives an empty array, on which every bit accessor throws
     * ArrayIndexOutOfBoundsException.
     */
    private val bytes = content?.copyOf() ?: ByteArray(0)

    var isFirstByteBit8: Boolean
        get() = bit(0, 0x80)
        set(value) = setBit(0, 0x80, value)

    var isFirstByteBit7: Boolean
        get() = bit(0, 0x40)
        set(value) = setBit(0, 0x40, value)

    var isFirstByteBit6: Boolean
        get() = bit(0, 0x20)
        set(value) = setBit(0, 0x20, value)

    var isFirstByteBit5: Boolean
        get() = bit(0, 0x10)
        set(value) = setBit(0, 0x10, value)

    /**
     * The last byte is at bytes.size - 1, so a one-byte value has the same byte as both first and
     * last.
     */
    var isLastByteBit4: Boolean
        get() = bit(bytes.size - 1, 0x08)
        set(value) = setBit(bytes.size - 1, 0x08, value)

    var isLastByteBit3: Boolean
        get() = bit(bytes.size - 1, 0x04)
        set(value) = setBit(bytes.size - 1, 0x04, value)

    var isLastByteBit2: Boolean
        get() = bit(bytes.size - 1, 0x02)
        set(value) = setBit(bytes.size - 1, 0x02, value)

    var isLastByteBit1: Boolean
        get() = bit(bytes.size - 1, 0x01)
        set(value) = setBit(bytes.size - 1, 0x01, value)

    /**
     * Infix and binds tighter than !=, so the test is (byte and mask) != 0; for example, 0x90 with
     * mask 0x10 gives 0x10, which is true.
     */
    private fun bit(index: Int, mask: Int) = bytes[index].toInt() and mask != 0

    private fun setBit(index: Int, mask: Int, value: Boolean) {
        // For example, clearing mask 0x10 in 0x90 gives 0x90 and 0xFFFFFFEF = 0x80; toByte keeps
        // the low eight bits.
        bytes[index] = (if (value) bytes[index].toInt() or mask else bytes[index].toInt() and mask.inv()).toByte()
    }

    /**
     * Returns a copy, so changing the result leaves this value as it was.
     */
    fun toByteArray(): ByteArray = bytes.copyOf()

    fun toHexString(): String = HexEncoder.encode(bytes)
}
