/*
 * Helpers for byte arrays and hex text. They encode bytes as lowercase hex, either as a String or
 * as ASCII bytes, and decode hex text back to bytes. They also copy between arrays after a bounds
 * check, prepend or append one byte, zero an array, and swap one byte value for another in place.
 */
package com.stripe.bytearray

object Extensions {

    private const val hexCharMapping = "0123456789abcdef"

    fun ByteArray.toHexString(): String {
        return joinToString(separator = "") { it.byteToHex() }
    }

    fun ByteArray.toHexStringAsByteArray(): ByteArray {
        // Each input byte becomes two output bytes, high nibble first, so 0xAB gives 'a' then 'b'.
        val result = ByteArray(2 * size)
        var index = 0

        this.forEach {
            // toInt sign-extends negative bytes, and the 0xf mask keeps the index in 0..15: -1
            // becomes 0xffffffff, shifts to 0x0fffffff, and masks to 15, which is 'f'.
            result[index++] = hexCharMapping[(it.toInt() shr 4) and 0xf].toByte()
            result[index++] = hexCharMapping[it.toInt() and 0xf].toByte()
        }

        return result
    }

    fun String.hexStringToByteArray(): ByteArray {

        val result = ByteArray(length / 2)

        // A trailing odd character is ignored.
        for (i in 0 until length / 2) {
            // toInt(16) throws NumberFormatException on any non-hex pair, and values above 127
            // wrap to negative bytes, so "ff" becomes -1.
            result[i] = this.substring(i * 2, i * 2 + 2).toInt(16).toByte()
        }

        return result
    }

    fun ByteArray.safeCopyTo(destination: ByteArray, destinationOffset: Int, sourceOffset: Int, length: Int) {
        // Only the end of each range is compared with the array sizes here; on failure the message
        // gives both sizes and ranges.
        val correctPrecondition =
            (destinationOffset + length <= destination.size && size >= (sourceOffset + length))
        when {
            correctPrecondition -> copyInto(destination, destinationOffset, sourceOffset, sourceOffset + length)
            else -> throw IndexOutOfBoundsException(
                "Copy bounds check failed: " +
                    "Source [size=$size, range=$sourceOffset..${sourceOffset + length}], " +
                    "Destination [size=${destination.size}, range=$destinationOffset..${destinationOffset + length}]"
            )
        }
    }

    fun ByteArray.addToBack(byte: Byte): ByteArray {
        // Returns a new array one byte longer; the receiver is left unchanged.
        return plus(byteArrayOf(byte))
    }

    fun ByteArray.addToFront(byte: Byte): ByteArray {
        return byteArrayOf(byte) + this
    }

    fun ByteArray.clear() {
        // Zeroes the receiver in place.
        fill(0)
    }

    private fun Byte.byteToHex(): CharSequence {
        // toUByte prints negative bytes as 80..ff rather than with a minus sign, and padStart
        // keeps two digits, so 10 becomes "0a".
        return this.toUByte().toString(16).padStart(2, '0')
    }

    fun ByteArray.replace(delimiter: Byte, replacement: Byte): ByteArray {
        // Changes the receiver itself and returns that same array, not a copy.
        for (i in indices) {
            if (this[i] == delimiter) {
                this[i] = replacement
            }
        }
        return this
    }
}
