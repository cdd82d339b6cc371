/*
 * Builds DDA signed dynamic application data with a fresh 1024-bit RSA key and hands it to
 * DynamicDataAuthentication. The other inputs are the key's exponent, a CID, a modulus and the
 * terminal dynamic data. The tests read back the recovered block, its format validator, the ICC
 * dynamic data and the computed hash. With the unpredictable number that was signed, the computed
 * hash equals the recovered one. A different number still yields a well-formed block with a
 * different hash, and a different modulus fails the format check.
 */
package com.gardatia.dda

import com.gardatia.validation.CertificateFormatValidator
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey

class DynamicDataAuthenticationTest {
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
    private val publicKey = keys.public as RSAPublicKey
    private val unpredictableNumber = byteArrayOf(0x12, 0x34, 0x56, 0x78)
    private val iccDynamicData = byteArrayOf(0x04, 0x11, 0x22, 0x33, 0x44)

    /** Signed dynamic application data (EMV Book 2, 6.5.2): 6A 05 01 Ldd data pad hash BC, signed with the card's private key. */
    private fun signedDynamicData(): ByteArray {
        // The modulus length in bytes: 1024 / 8 = 128.
        val size = publicKey.modulus.bitLength() / 8
        // 05 01 05, five data bytes, then 128 − 5 − 25 = 98 BB pad bytes. The signed body is
        // 1+106+20+1 = 128, the modulus length.
        val head = byteArrayOf(0x05, 0x01, iccDynamicData.size.toByte()) + iccDynamicData +
            ByteArray(size - iccDynamicData.size - 25) { 0xBB.toByte() }
        // Hashes the header and data together with the unpredictable number, which the terminal
        // must supply identically.
        val hash = MessageDigest.getInstance("SHA-1").digest(head + unpredictableNumber)
        val message = BigInteger(1, byteArrayOf(0x6A) + head + hash + byteArrayOf(0xBC.toByte()))
        // Raw RSA with the private exponent. Any leading sign byte is dropped below, and no
        // left-padding is added.
        val signed = message.modPow((keys.private as RSAPrivateKey).privateExponent, publicKey.modulus).toByteArray()
        return if (signed[0].toInt() == 0) signed.copyOfRange(1, signed.size) else signed
    }

    /**
     * By default, the modulus is passed as toByteArray() output, which keeps the sign byte when
     * the top bit is set.
     */
    private fun authentication(terminalDynamicData: ByteArray, modulus: ByteArray = publicKey.modulus.toByteArray()) =
        DynamicDataAuthentication(
            Tlv("9F4B", signedDynamicData()),
            Tlv("9F47", publicKey.publicExponent.toByteArray()),
            Tlv("9F27", byteArrayOf(0x80.toByte())),
            modulus,
            terminalDynamicData,
            CertificateFormatValidator(5),
            ByteArray(0),
            emptyList(),
            false
        )

    @Test
    fun recoversTheSignedDataAndItsHashMatchesForTheSignedUnpredictableNumber() {
        val dda = authentication(unpredictableNumber)

        // The recovered block passes the format 05 validator, the ICC data comes back as signed,
        // and the hashes agree.
        assertTrue(dda.validator.matches(dda.recovered))
        assertArrayEquals(iccDynamicData, dda.iccDynamicData.data)
        assertArrayEquals(dda.recovered.hashResult, dda.hash)
    }

    @Test
    fun anotherUnpredictableNumberOrAnotherKeyFails() {
        // A different unpredictable number still recovers a valid block, but the hash no longer
        // matches.
        val replayed = authentication(byteArrayOf(0, 0, 0, 1))
        assertTrue(replayed.validator.matches(replayed.recovered))
        assertFalse(replayed.recovered.hashResult.contentEquals(replayed.hash))

        val otherKey = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair().public as RSAPublicKey
        // Another key's modulus recovers garbage that fails format validation.
        val wrongKey = authentication(unpredictableNumber, otherKey.modulus.toByteArray())
        assertFalse(wrongKey.validator.matches(wrongKey.recovered))
    }
}
