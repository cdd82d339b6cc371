/*
 * Builds signed dynamic application data with a fresh RSA key and recovers it with the public key
 * the way a terminal would. It then checks that SignedDynamicData accepts a block whose hash
 * covers the terminal's data, and rejects a block hashed over other terminal data or one carrying
 * another format byte.
 */
package com.s.sdad

import com.s.crypto.CryptoProvider
import com.s.errors.CardDataException
import org.junit.Assert.assertThrows
import org.junit.Test
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey

class SignedDynamicDataTest {
    /**
     * Hashes only the first length bytes of the input with SHA-1.
     */
    private val sha1 = CryptoProvider { data, length -> MessageDigest.getInstance("SHA-1").digest(data.copyOf(length)) }
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
    /**
     * 128 for a 1024-bit modulus; the recovered block must be exactly this long.
     */
    private val modulusLength = (keys.public as RSAPublicKey).modulus.bitLength() / 8
    private val terminalDynamicData = byteArrayOf(0x12, 0x34, 0x56, 0x78) // e.g. the unpredictable number

    /** The card's signed dynamic application data: 6A 05 01 Ldd data BB.. hash BC, signed with the ICC private key. */
    private fun signedByCard(format: Byte = 0x05, terminalData: ByteArray = terminalDynamicData): ByteArray {
        val dynamicData = byteArrayOf(0x08, 1, 2, 3, 4, 5, 6, 7, 8)
        val body = byteArrayOf(format, 0x01, dynamicData.size.toByte()) + dynamicData +
            ByteArray(modulusLength - 25 - dynamicData.size) { 0xBB.toByte() }
        // The hash covers the body followed by the terminal's dynamic data, so other terminal data
        // here makes the check fail.
        val hash = MessageDigest.getInstance("SHA-1").digest(body + terminalData)
        val plain = byteArrayOf(0x6A) + body + hash + byteArrayOf(0xBC.toByte())
        val private = keys.private as RSAPrivateKey
        return BigInteger(1, plain).modPow(private.privateExponent, private.modulus).toByteArray()
    }

    /** What the terminal recovers with the ICC public key. */
    private fun recover(signed: ByteArray): ByteArray {
        val public = keys.public as RSAPublicKey
        val recovered = BigInteger(1, signed).modPow(public.publicExponent, public.modulus).toByteArray()
        // Keeps the last modulusLength bytes, dropping a leading sign byte that toByteArray may
        // add.
        return recovered.copyOfRange(recovered.size - modulusLength, recovered.size)
    }

    @Test
    fun recoveredDataWithAMatchingHashVerifies() {
        SignedDynamicData(recover(signedByCard()), terminalDynamicData, sha1)
    }

    @Test
    fun otherTerminalDataOrFormatFailsTheChecks() {
        assertThrows(CardDataException::class.java) {
            SignedDynamicData(recover(signedByCard(terminalData = byteArrayOf(0, 0, 0, 0))), terminalDynamicData, sha1)
        }
        assertThrows(CardDataException::class.java) {
            SignedDynamicData(recover(signedByCard(format = 0x04)), terminalDynamicData, sha1)
        }
    }
}
