package com.stripe.kmpcore.ktlv.wire

import kotlin.text.HexFormat

/**
 * Representation of a BER-TLV Tag. A tag must be at least one byte long.
 */
public class Tag(private val rawBytes: ByteArray) {
    public companion object {
        /**
         * No validation here. The parser has already delimited these bytes as exactly one tag.
         */
        internal fun fromByteArrayUnchecked(bytes: ByteArray) = Tag(bytes)

        /**
         * Create a tag from a hex string
         */
        @Throws(IllegalArgumentException::class)
        public fun fromStringOrThrow(input: CharSequence): Tag =
            fromByteArrayOrThrow(TextUtils.byteArrayFromHexStringOrThrow(input))

        /**
         * Create a [Tag] from a [ByteArray] of raw bytes.
         *
         * @throws IllegalArgumentException if the input is less than 1 byte long or not exactly a valid tag
         */
        @Throws(IllegalArgumentException::class)
        public fun fromByteArrayOrThrow(bytes: ByteArray): Tag {
            // The constructor accepts an empty array, but construction would then fail on
            // rawBytes[0].
            require(bytes.isNotEmpty()) { "Tag must be a least 1 byte long" }
            val (tag, byteCount) = Parser.tagFromByteArray(bytes, 0).getOrThrow()
            // Trailing bytes after a complete tag are rejected. For example, "5F2A00" fails with 1
            // extra byte.
            require(byteCount == bytes.size) {
                "An extra ${bytes.size - byteCount} bytes of data are present after the end of the tag"
            }
            return tag
        }
    }

    /**
     * Returns true if this [Tag]'s [rawBytes] are always equal elementwise to another [Tag]'s [rawBytes]
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is Tag && rawBytes.contentEquals(other.rawBytes)

    /**
     * Returns the [Construction] property of this tag, taken from its leading byte
     */
    public val construction: Construction
        get() = Construction.fromLeadingByte(rawBytes[0].toUByte())

    /**
     * Content-based, to match equals, so tags with equal bytes work as the same map key.
     */
    override fun hashCode(): Int = rawBytes.contentHashCode()

    /**
     * An uppercase hex representation of the bits in this [Tag]
     */
    override fun toString(): String = rawBytes.toHexString(HexFormat.UpperCase)
}
