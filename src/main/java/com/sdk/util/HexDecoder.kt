package com.sdk.util

import com.galvevik.util.hexToBytes

/**
 * Bytes from hex text for the certificate checks.
 */
object HexDecoder {
    @JvmStatic
    fun fromHex(hex: String): ByteArray = hex.uppercase().hexToBytes()

    /** The two BCD digits of [value] (a month or year of an expiry date). */
    @JvmStatic
    fun toDigits(value: Byte): String = HexEncoder.toHex(byteArrayOf(value))
}
