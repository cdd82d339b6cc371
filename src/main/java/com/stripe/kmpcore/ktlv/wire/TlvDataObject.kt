/*
 * Holds one TLV element as a tag plus its raw value bytes, and renders it back as uppercase hex in
 * tag, length, value order. The companion's fromByteArrayOrThrow parses bytes into an object and
 * requires that they hold exactly one object. constructedObjectList reparses the value as a nested
 * list, but only when the tag is constructed.
 */
package com.stripe.kmpcore.ktlv.wire

import kotlin.text.HexFormat

public class TlvDataObject(
    public val tag: Tag,
    public val value: ByteArray,
) {
    public val length: Int = value.size

    public val isConstructed: Boolean = (tag.construction == Construction.CONSTRUCTED)

    override fun toString(): String {
        // The encoded length must be less than 65536.
        val s = tag.toString()
        // Lengths below 128 take one byte, 128 to 255 get an 0x81 prefix, and up to 65535 get an
        // 0x82 prefix followed by two big-endian bytes, so a length of 300 becomes "82012C".
        val lengthByteString = if (length < 128) {
            (length.toString(16)).uppercase()
        } else if (length < 256) {
            "81" + length.toString(16).uppercase()
        } else if (length < 65536) {
            byteArrayOf(
                0x82.toByte(),
                (length shr 8).toByte(),
                length.toByte(),
            ).toHexString().uppercase()
        } else {
            throw IllegalArgumentException("TLV value longer than 65535 bytes is not supported!")
        }
        // Only the one-byte form can give an odd digit count, so a length of 5 is padded from "5"
        // to "05".
        val zero = if (lengthByteString.length % 2 == 1) "0" else ""

        return s + zero + lengthByteString + value.toHexString(HexFormat { upperCase = true })
    }

    /**
     * Parse a TLV object list inside the TLV object's value. Throws if parsing fails.
     * Returns null if the TLV object is not constructed.
     */
    @Throws(IllegalArgumentException::class)
    public fun constructedObjectList(): TlvObjectList? {
        return if (isConstructed) {
            TlvObjectList.fromByteArrayOrThrow(value)
        } else {
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        // Values compare by content, so two objects parsed from the same bytes are equal, and
        // hashCode is built from the same content.
        return this === other || (other is TlvDataObject && tag == other.tag && value contentEquals other.value)
    }

    override fun hashCode(): Int = 31 * tag.hashCode() + value.contentHashCode()

    public companion object {
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        public fun fromByteArrayOrThrow(bytes: ByteArray): TlvDataObject {
            require(bytes.isNotEmpty()) { "TLV data object byte array cannot be empty" }
            val (tlvObj, nextIndex) = Parser.tlvDataObjectFromByteArray(bytes, 0).getOrThrow()

            // Bytes left over after the first object cause a failure rather than being ignored.
            if (nextIndex != bytes.size) {
                throw IllegalArgumentException("An extra ${bytes.size - nextIndex} bytes of data are present after the end of the TLV data object")
            }
            return tlvObj
        }
    }
}
