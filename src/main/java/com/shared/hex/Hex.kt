package com.shared.hex

/**
 * Two hex characters a byte: "9F02" gives 0x9F, 0x02.
 */
fun String.hexStringToByteArray(): ByteArray =
    ByteArray(length / 2) { substring(it * 2, it * 2 + 2).toInt(16).toByte() }
