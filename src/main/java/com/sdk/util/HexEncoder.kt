package com.sdk.util

/**
 * Hex forms of bytes for the certificate checks.
 */
object HexEncoder {
    @JvmStatic
    fun toHex(bytes: ByteArray): String = com.s.hex.HexEncoder.encode(bytes)

    /** One byte per hex digit (the digits of a PAN or issuer identifier, as the PAN prefix check compares them). */
    @JvmStatic
    fun convert(bytes: ByteArray): ByteArray =
        toHex(bytes).map { Character.digit(it, 16).toByte() }.toByteArray()
}
