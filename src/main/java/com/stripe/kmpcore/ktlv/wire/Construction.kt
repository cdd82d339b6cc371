/*
 * Maps bit 0x20 of a BER-TLV tag's leading byte to PRIMITIVE or CONSTRUCTED; Tag.construction
 * calls this with the tag's first byte.
 */
package com.stripe.kmpcore.ktlv.wire

/**
 * BER-TLV [Construction] property
 */
public enum class Construction {
    /** Primitive construction */
    PRIMITIVE,

    /** Constructed construction */
    CONSTRUCTED;

    public companion object {
        internal fun fromLeadingByte(leadingByte: UByte): Construction =
            when (leadingByte and 0x20.toUByte()) {
                0x00.toUByte() -> PRIMITIVE
                0x20.toUByte() -> CONSTRUCTED
                else -> error("unreachable pattern")
            }
    }
}
