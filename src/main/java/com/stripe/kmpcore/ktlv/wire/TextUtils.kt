package com.stripe.kmpcore.ktlv.wire

/**
 * Utilities to convert hex strings to bytes
 */
internal object TextUtils {
    @Throws(IllegalArgumentException::class)
    internal fun byteArrayFromHexStringOrThrow(input: CharSequence): ByteArray {
        // The empty string gives an empty array, which Tag.fromByteArrayOrThrow then rejects.
        if (input.isEmpty()) return byteArrayOf()
        require(input.length % 2 == 0) { "Input string (length ${input.length}) must be a multiple of 2 characters long" }
        for (i in input.indices) {
            require(isHexDigit(input[i])) { "Input string contains invalid (non-hexadecimal) characters" }
        }
        // each pair of hex digits becomes one byte, high nybble first
        return input.chunked(2) {
            val firstNybble = it[0].digitToInt(16)
            val secondNybble = it[1].digitToInt(16)
            ((firstNybble shl 4) or secondNybble).toByte()
        }.toByteArray()
    }

    private fun isHexDigit(c: Char): Boolean = c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F'
}
