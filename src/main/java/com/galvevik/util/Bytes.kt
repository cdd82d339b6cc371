/*
 * Converts between bytes and hex text, bit arrays, packed BCD digits, big-endian integer bytes and
 * ASN.1 BER length fields. The helpers do not depend on each other. Their only shared state is the
 * uppercase hex alphabet, which hex output and both parsers index into, so hexToBytes rejects
 * lowercase digits.
 */
package com.galvevik.util

import java.math.BigDecimal

fun Byte.toUnsigned() = java.lang.Byte.toUnsignedInt(this)

fun Byte.toHex(): String = toHexChars().toString()

fun Byte.toHexChars(): CharSequence =
    toUnsigned().run {
        // The high nibble picks the first character and the low nibble the second, so -1 becomes
        // 255 and gives "FF".
        StringBuilder(2).append(HEX_CHARS[ushr(4)]).append(HEX_CHARS[and(0x0f)])
    }

fun BooleanArray.bitsToInt(): Int {
    var v = 0
    // Walking from the last element makes index 0 the least significant bit, so [true, false,
    // true] gives 5.
    for (i in indices.reversed()) {
        v = v shl 1
        if (this[i])
            v = v or 1
    }
    return v
}

fun Int.toBcd(bytes: Int): ByteArray {
    return toLong().toBcd(bytes)
}

// shifts the value by the given number of decimal places before packing it as BCD
fun BigDecimal.toBcd(bytes: Int, scale: Int): ByteArray {
    val multiply = multiply(BigDecimal.valueOf(Math.pow(10.0, scale.toDouble())))
    return multiply.toLong().toBcd(bytes)
}

// packs two decimal digits per byte, right-aligned in the result
fun Long.toBcd(bytes: Int) = let { value ->
    var bcd = ByteArray(bytes)
    var v = value
    var i = bytes - 1
    // The loop stops at zero, so leading bytes stay 0, digits that do not fit are dropped, and
    // non-positive input gives all zeros; 1234 in 3 bytes gives 00 12 34.
    while (i >= 0 && v > 0) {
        val b1 = (v % 10).toByte()
        v /= 10
        val b2 = (v % 10).toByte()
        v /= 10
        bcd[i--] = (b2.toInt() shl 4 or b1.toInt()).toByte()
    }
    bcd
}

fun Int.toBytes(count: Int): ByteArray =
    this.let { value ->
        val bytes = ByteArray(count)
        var v = value
        var i = count - 1
        while (i >= 0 && v > 0) {
            bytes[i--] = (v and 0xff).toByte()
            v = v ushr 8
        }
        bytes
    }

private val HEX_CHARS = "0123456789ABCDEF".toCharArray()

fun hexDigitsToBytes(digits: String) = digits.toCharArray().map { HEX_CHARS.indexOf(it).toByte() }.toByteArray()
fun String.hexToBytes(): ByteArray =
    trim().run {
        when {
            isBlank() -> byteArrayOf()
            else -> ByteArray(length ushr 1) { i ->
                val i1 = HEX_CHARS.indexOf(this[i shl 1])
                val i2 = HEX_CHARS.indexOf(this[(i shl 1) + 1])
                when {
                    i1 < 0 || i2 < 0 -> throw IllegalArgumentException("String is not a hexadecimal: \"$this\"}")
                    else -> (i1 shl 4).or(i2).toByte()
                }
            }
        }
    }

fun Int.encodeLength() =
    when {
        this < 128 -> ByteArray(1) { this.toByte() } // short form
        else -> {
            // Length bytes are collected least significant first; for example, 300 (0x012C) ends
            // up as 82 01 2C.
            val bytes = ByteArray(4)
            var lengthSize = 0
            var l = this
            while (l > 0) {
                bytes[lengthSize] = (l and 0xff).toByte()
                lengthSize++
                l = l ushr 8
            }
            // big-endian length bytes after the count byte
            ByteArray(lengthSize + 1) { bytes[lengthSize - it] }.apply { this[0] = (lengthSize.or(0x80).toByte()) } // long form
        }
    }

fun Byte.toBits() = BooleanArray(8) { ((toInt() ushr it) and 1) != 0 }
