package com.lorlatec.util

import com.s.hex.HexEncoder
import com.shared.util.ToStringHelper

/**
 * The nibbles as hex digits, high nibble first: A0 00 00 00 04 gives "A000000004".
 */
fun ByteArray.nibblesToLong(): String = HexEncoder.encode(this)

fun toDebugString(value: Any): String = ToStringHelper.describe(value)
