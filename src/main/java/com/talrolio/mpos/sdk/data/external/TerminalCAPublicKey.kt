package com.talrolio.mpos.sdk.data.external

import com.shared.hex.hexStringToByteArray

data class TerminalCAPublicKey(
        val publicKeyIndex: String = "",
        val publicKeyModulus: String = "",
        val exponent: String = "",
        val checksum: String? = ""
) {
    // An odd-length exponent is padded to an even length before decoding
    internal val exponentInHex: ByteArray by lazy {
        if (exponent.length % 2 == 0) {
            exponent.hexStringToByteArray()
        } else {
            // Prepends one '0', so "10001" becomes "010001" and decodes to three bytes.
            exponent.padStart(exponent.length + 1, '0').hexStringToByteArray()
        }
    }

}
