/*
 * Builds an issuer public key certificate by hand, as it would come out of the CA key, and checks
 * that IssuerCertificate accepts it and reassembles the issuer key, and that it throws a
 * ValidationException when the hash, issuer identifier, expiry or format is wrong. The modulus is
 * split between the certificate and a remainder passed beside it, so both parts and the exponent
 * must enter the hash.
 */
package com.zalratec.certificate

import com.shared.hex.hexStringToByteArray
import com.zalratec.errors.ValidationException
import com.zalratec.transport.HashProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.security.MessageDigest
import kotlin.random.Random

class IssuerCertificateTest {
    /**
     * Hashes exactly the first length bytes of data with SHA-1.
     */
    private val sha1 = HashProvider { data, length -> MessageDigest.getInstance("SHA-1").digest(data.copyOf(length)) }
    private val caKeyLength = 128
    private val pan = "5413330089601010".hexStringToByteArray()
    /**
     * A fixed seed gives the same 144-byte modulus on every run.
     */
    private val issuerModulus = Random(7).nextBytes(144)
    private val exponent = byteArrayOf(0x03)
    // The modulus is longer than fits (caKeyLength - 36 = 92 bytes), so the rest comes as the remainder (tag 92).
    private val remainder = issuerModulus.copyOfRange(92, 144)

    /** The issuer public key certificate as recovered with the CA public key (EMV Book 2, table 13). */
    private fun recovered(issuerIdentifier: String = "541333FF", expiry: String = "1299", format: Int = 0x02): ByteArray {
        // 1 format byte, 4 identifier, 2 expiry, 3 serial, 4 length and indicator bytes and 92
        // modulus bytes make 106 bytes of fields.
        val fields = byteArrayOf(format.toByte()) + issuerIdentifier.hexStringToByteArray() + expiry.hexStringToByteArray() +
            "000123".hexStringToByteArray() + byteArrayOf(0x01, 0x01, issuerModulus.size.toByte(), exponent.size.toByte()) +
            issuerModulus.copyOfRange(0, 92)
        // The hash covers the fields, then the remainder, then the exponent.
        val hash = MessageDigest.getInstance("SHA-1").digest(fields + remainder + exponent)
        // One header byte, 106 field bytes, 20 hash bytes and one trailer byte total 128, matching
        // caKeyLength.
        return byteArrayOf(0x6A) + fields + hash + byteArrayOf(0xBC.toByte())
    }

    private fun certificate(content: ByteArray) = IssuerCertificate(content, exponent, remainder, pan, caKeyLength, sha1)

    @Test
    fun validCertificateGivesTheIssuerPublicKey() {
        val certificate = certificate(recovered())
        // The key length comes from the length byte written in the certificate, 144, not from the
        // 92 bytes inside it.
        assertEquals(144, certificate.keyLength)
        // The recovered buffer joins the 92 bytes in the certificate with the 52-byte remainder
        // back into the full modulus.
        assertArrayEquals(issuerModulus, certificate.recoveredBuffer)
        assertArrayEquals(exponent, certificate.recoveredData)
        assertArrayEquals("000123".hexStringToByteArray(), certificate.serialNumber)
    }

    @Test
    fun certificateFailingAnyCheckIsRejected() {
        // Index 20 falls in the modulus part of the fields, so changing it breaks only the hash
        // check.
        val tampered = recovered().also { it[20] = (it[20] + 1).toByte() }
        assertThrows(ValidationException::class.java) { certificate(tampered) }
        // Issuer identifier not the leftmost PAN digits, an expired certificate, an ICC certificate format.
        assertThrows(ValidationException::class.java) { certificate(recovered(issuerIdentifier = "411111FF")) }
        // An expiry already in the past is refused even though the hash matches.
        assertThrows(ValidationException::class.java) { certificate(recovered(expiry = "1220")) }
        assertThrows(ValidationException::class.java) { certificate(recovered(format = 0x04)) }
    }
}
