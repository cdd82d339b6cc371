/*
 * Wraps a list of parsed TLV objects, delegating list operations, and prints them back as one
 * concatenated hex string. The companion factories parse from hex text or from bytes starting at
 * offset 0. Equality and hashing follow the element list, which compares each object by tag and
 * value content.
 */
package com.stripe.kmpcore.ktlv.wire

/**
 * List of TLV data objects.
 */
public class TlvObjectList(
    internal val dataObjects: List<TlvDataObject>,
) : List<TlvDataObject> by dataObjects {

    override fun toString(): String {
        return this.joinToString(separator = "")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TlvObjectList) return false

        if (dataObjects != other.dataObjects) return false

        return true
    }

    override fun hashCode(): Int {
        return dataObjects.hashCode()
    }

    public fun firstWith(tag: Tag): TlvDataObject? {
        // Returns the first match in list order, or null, so later objects with the same tag are
        // never returned here.
        return this.firstOrNull { it.tag == tag }
    }

    public companion object {
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        public fun fromStringOrThrow(input: CharSequence): TlvObjectList {
            return TlvObjectList.fromByteArrayOrThrow(TextUtils.byteArrayFromHexStringOrThrow(input))
        }

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        public fun fromByteArrayOrThrow(bytes: ByteArray): TlvObjectList {
            return Parser.tlvObjectListFromByteArray(bytes, 0).getOrThrow().value
        }
    }
}
