/*
 * Value type for a tag name and its length. isConstructed is set once, at construction, from
 * whether name is in ConstructedTags.tags. equals and hashCode use only name and length, and
 * toString appends the hex of length to name.
 */
package com.s.tlv

import com.s.encoding.IntHex

class TlvTag(name: String, length: Int) {

    @JvmField
    val name: String
    @JvmField
    val length: Int
    @JvmField
    val isConstructed: Boolean = name in ConstructedTags.tags
    init {
        this.name = name
        this.length = length
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is TlvTag
                && name == other.name
                && length == other.length
    }
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + length.hashCode()
        return result
    }

    override fun toString(): String {
        return "$name${IntHex.toHex(length)}"
    }
}
