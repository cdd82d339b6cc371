package com.sdk.certificate

import com.gardatia.keydata.CertificateData
import com.gardatia.types.ByteSlicer

/**
 * A public key certificate recovered with the key above it (EMV Book 2, tables 6 and 14): header 6A, format
 * (02 issuer, 04 ICC), the issuer identifier or PAN ([identifierLength] bytes: 4 or 10), expiry date (MMYY),
 * serial number, hash and public key algorithm indicators, key and exponent lengths, the leftmost digits of
 * the key, the hash result and trailer BC. The fields are cut in that order by [slicer].
 */
class RecoveredCertificate(bytes: ByteArray, slicer: ByteSlicer, identifierLength: Int) : CertificateData {
    private var offset = 0

    private val header = next(bytes, slicer, 1)
    val certificateFormat = next(bytes, slicer, 1)
    val issuerIdentifier = next(bytes, slicer, identifierLength)
    val expiryBytes = next(bytes, slicer, 2)
    val serialNumber = next(bytes, slicer, 3)
    val hashAlgorithm = next(bytes, slicer, 1)
    val keyAlgorithm = next(bytes, slicer, 1)
    val keyLength = next(bytes, slicer, 1)
    val exponentLength = next(bytes, slicer, 1)

    /** The leftmost digits of the key: all up to the hash result and trailer (padded with BB when the key is shorter). */
    val keyDigits = next(bytes, slicer, bytes.size - offset - 21)
    val hashResult = next(bytes, slicer, 20)
    private val trailer = next(bytes, slicer, 1)

    /** The key digits without their padding: the first key-length bytes. */
    val trimmedBytes: ByteArray
        get() = keyDigits.copyOf(minOf(keyLength[0].toInt() and 0xFF, keyDigits.size))

    private fun next(bytes: ByteArray, slicer: ByteSlicer, length: Int): ByteArray =
        slicer.slice(bytes, offset, offset + length).also { offset += length }

    override fun getBillingBytes(): ByteArray = header

    override fun getCheckBytes(): ByteArray = trailer

    override fun getFlagBytes(): ByteArray = certificateFormat
}
