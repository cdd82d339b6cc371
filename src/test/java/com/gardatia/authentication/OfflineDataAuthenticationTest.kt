/*
 * Builds a full EMV offline data authentication chain from fresh RSA keys: a 1024-bit CA key, a
 * 1024-bit issuer key and a 768-bit ICC key. card() writes the certificates, remainders and
 * exponents into processing data as TLVs. The tests then run individual authentication steps in a
 * rule chain that ends in Next. Transaction supplies only the processing data and a CA key lookup,
 * and every exit throws, so each run either reaches Next or stops short. OdaDataResolver, resolved
 * on a throwaway step node, yields the OfflineDataAuthenticationData; tests set its byte fields
 * and pass it in through ConstantResolver. Results are read from Next.reached and from flags under
 * i() and j().
 */
package com.gardatia.authentication

import com.gardatia.card.CardRecord
import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.offlineauth.CaPublicKeyStep
import com.gardatia.offlineauth.KeyVerificationStep
import com.gardatia.pipeline.Pipeline
import com.s.carddata.AnalysisFlags
import com.gardatia.verification.VerificationStep
import com.s.cj.ProcessingFlow
import com.s.ck.OdaDataResolver
import com.s.ck.OfflineDataAuthenticationData
import com.s.ed.ConstantResolver
import com.s.ed.OutcomeHandler
import com.s.ed.Resolver
import com.s.ed.TransactionStep
import com.s.hex.HexEncoder
import com.sdk.context.NoRequests
import com.sdk.context.TransactionContext
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.ContextStep
import com.sdk.execution.StepNode
import com.sdk.execution.UiStatus
import com.shared.bits.ByteInfo.AnalysisField
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import emv.AdminOverlayRetry
import emv.candidate.CardCandidate
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey

/** CA public key, issuer and ICC certificates and the CDA signature (EMV Book 2), with RSA keys made here. */
class OfflineDataAuthenticationTest {
    /**
     * Every outcome exit throws, so a step can only signal failure through the processing data
     * flags or by not handing on.
     */
    private class Transaction(private val data: ProcessingData, private val caKey: TerminalCAPublicKey?) : TransactionContext, OutcomeHandler {
        override val transactionData get() = error("no transaction data here")
        override val config get() = error("no configuration here")
        override fun isOnline() = false
        override fun start(contextStep: ContextStep<TransactionContext>) = error("not started here")
        override fun processingData() = data
        override fun card() = error("no card here")
        /**
         * Returns the configured key only for RID A000000003 and the key's own index, and null
         * otherwise or when caKey is null. The candidate set in card() has that RID and tag 8F
         * carries index 92.
         */
        override fun findCaPublicKey(rid: String, index: String) = caKey?.takeIf { rid == "A000000003" && index == it.publicKeyIndex }
        override fun tryAgain(type: TryAgainOutcomeType) = error("no exit here")
        override fun onUiStatus(status: UiStatus) = error("no exit here")
        override fun onUiRequest(request: UiRequest) = error("no exit here")
        override fun decline() = error("no exit here")
        override fun goOnline() = error("no exit here")
        override fun complete() = error("no exit here")
        override fun switchInterface() = error("no exit here")
        override fun moveTo(step: TransactionStep, message: UiRequest.MessageIdentifier?) = error("no exit here")
    }

    /** The rule after the one tried: records that the chain handed on to it. */
    private class Next : Rule {
        var reached = false
        override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
        override fun evaluate(flow: StepNode<*>) {
            // Recorded before tryFinish, which ends the step node so nothing runs after Next.
            reached = true
            flow.tryFinish()
        }
    }

    /**
     * A new key pair on every call, so keys differ between test runs and between calls.
     */
    private fun rsa(bits: Int) = KeyPairGenerator.getInstance("RSA").apply { initialize(bits) }.generateKeyPair()
    /**
     * Drops the sign byte that BigInteger.toByteArray prepends when the top bit is set; a 1024-bit
     * modulus comes back as 129 bytes and leaves as 128. Only one leading zero byte is removed.
     */
    private fun unsigned(value: BigInteger) = value.toByteArray().let { if (it[0].toInt() == 0) it.copyOfRange(1, it.size) else it }
    private fun modulus(key: KeyPair) = unsigned((key.public as RSAPublicKey).modulus)
    private fun exponent(key: KeyPair) = unsigned((key.public as RSAPublicKey).publicExponent)
    private fun sha1(bytes: ByteArray) = MessageDigest.getInstance("SHA-1").digest(bytes)

    /** [body] (6A .. BC, as long as the signer's modulus) signed with the signer's private key. */
    private fun sign(body: ByteArray, signer: KeyPair): ByteArray {
        // Raw RSA with no padding: the body, read as a positive integer, is raised to the private
        // exponent modulo the signer's modulus.
        val signed = unsigned(BigInteger(1, body).modPow((signer.private as RSAPrivateKey).privateExponent, (signer.public as RSAPublicKey).modulus))
        // Left-pads with zero bytes to the modulus length, because a result with leading zero
        // bytes is shorter. For example, 127 bytes under a 128-byte modulus gets one zero byte.
        return ByteArray(modulus(signer).size - signed.size) + signed
    }

    private val caKey = rsa(1024)
    private val issuerKey = rsa(1024)
    private val iccKey = rsa(768)
    /**
     * An 8-byte PAN. Its first 4 bytes form the issuer identifier, and the whole PAN padded with
     * two FF bytes is the ICC certificate's ID.
     */
    private val pan = byteArrayOf(0x47, 0x61, 0x73, 0x90.toByte(), 0x01, 0x01, 0x00, 0x10)

    /** A public key certificate (Book 2 tables 6 and 14) of [key] signed by [signer]; returns it and the key's remainder. */
    private fun certificate(format: Int, id: ByteArray, key: KeyPair, signer: KeyPair, staticData: ByteArray): Pair<ByteArray, ByteArray> {
        // The number of key modulus bytes that fit in the certificate. For the issuer (CA modulus
        // 128, ID 4), that is 128 − 36 = 92 bytes, leaving a 36-byte remainder. For the ICC
        // (issuer modulus 128, ID 10), it is 128 − 36 − 6 = 86 bytes, leaving 10 bytes of the
        // 96-byte ICC modulus.
        val digitsLength = modulus(signer).size - 36 - (id.size - 4)
        val leftmost = modulus(key).copyOf(digitsLength)
        val remainder = modulus(key).copyOfRange(digitsLength, modulus(key).size)
        // Format byte, ID, seven fixed header bytes, the key's modulus and exponent lengths, then
        // the leftmost modulus digits. With the 6A header, the 20-byte hash and the BC trailer,
        // the body is exactly the signer's modulus length; for the issuer that is 1+1+4+9+92+20+1
        // = 128.
        val fields = byteArrayOf(format.toByte()) + id + byteArrayOf(0x12, 0x49, 0, 0, 1, 1, 1, modulus(key).size.toByte(), exponent(key).size.toByte()) + leftmost
        // The hash also covers the remainder, the exponent and the static data, which is empty in
        // every call here.
        val hash = sha1(fields + remainder + exponent(key) + staticData)
        return sign(byteArrayOf(0x6A) + fields + hash + byteArrayOf(0xBC.toByte()), signer) to remainder
    }

    private fun card(data: ProcessingData) {
        val (issuerCertificate, issuerRemainder) = certificate(2, pan.copyOf(4), issuerKey, caKey, ByteArray(0))
        val (iccCertificate, iccRemainder) = certificate(4, pan + byteArrayOf(-1, -1), iccKey, issuerKey, ByteArray(0))
        // Card data: the PAN, CA index 92, the issuer certificate, exponent and remainder, the ICC
        // certificate, exponent and remainder, and a CID of 0x40.
        listOf(Tlv("5A", pan), Tlv("8F", byteArrayOf(0x92.toByte())), Tlv("90", issuerCertificate), Tlv("9F32", exponent(issuerKey)),
            Tlv("92", issuerRemainder), Tlv("9F46", iccCertificate), Tlv("9F47", exponent(iccKey)), Tlv("9F48", iccRemainder),
            Tlv("9F27", byteArrayOf(0x40))).forEach(data::addCardData)
        // current, not the list, carries the candidate. Its AID starts with the RID that
        // findCaPublicKey accepts.
        data.candidateList = AdminOverlayRetry(mutableListOf()).apply {
            current = CardCandidate("03", "A0000000031010", "", Tlv("87"), null, Tlv("BF0C"), false, false, false, true, emptyList())
        }
    }

    /** The CDA signed dynamic application data (Book 2, 6.6): the ICC dynamic data with the CID and transaction data hash, signed by the ICC key. */
    private fun signedDynamicData(data: ProcessingData, cid: Byte): ByteArray {
        // The transaction data hash input: every TLV from data.h() except 9F4B and those without
        // content, concatenated in order. This covers any TLVs that a cda() configure block added.
        val tlvs = data.h().filter { it.tag != "9F4B" && it.content != null }.fold(ByteArray(0)) { all, tlv -> all + tlv.toByteArray() }
        // ICC dynamic data: the length 8, the ICC dynamic number 01..08, the CID, eight zero
        // bytes, and the 20-byte data hash, for 38 bytes in total.
        val dynamicData = byteArrayOf(8) + ByteArray(8) { (it + 1).toByte() } + byteArrayOf(cid) + ByteArray(8) + sha1(tlvs)
        // Header 05 01 38, the data, then BB padding up to the ICC modulus: 96 − 25 − 38 = 33 pad
        // bytes, giving a signed body of 1+3+38+33+20+1 = 96.
        val head = byteArrayOf(5, 1, dynamicData.size.toByte()) + dynamicData + ByteArray(modulus(iccKey).size - 25 - dynamicData.size) { 0xBB.toByte() }
        // The hash binds the block to the data's unpredictable number.
        return sign(byteArrayOf(0x6A) + head + sha1(head + data.unpredictableNumber) + byteArrayOf(0xBC.toByte()), iccKey)
    }

    private fun processingData() = ProcessingData(AnalysisFlags(byteArrayOf(0)), CardQualifiers(byteArrayOf(0, 0)),
        TerminalTransactionQualifiers(), CcvData(null))

    /**
     * Index "92" matches tag 8F, so findCaPublicKey returns this key.
     */
    private fun caPublicKey(key: KeyPair) = TerminalCAPublicKey("92", HexEncoder.encode(modulus(key)), HexEncoder.encode(exponent(key)))

    /**
     * The given rules run in order before Next, and the resolver supplies the node's value to
     * them.
     */
    private fun run(data: ProcessingData, caKey: TerminalCAPublicKey?, resolver: Resolver<*>, vararg rules: Rule): Next {
        val next = Next()
        val chain = RuleChain().apply { rules.forEach { add(it) } }.add(next)
        val transaction = Transaction(data, caKey)
        StepNode<Any>(resolver, chain, transaction, NoRequests, transaction).launch()
        return next
    }

    @Test
    fun aMissingCaKeyOrACertificateOfTheWrongLengthFailsOdaAndTheTransactionGoesOn() {
        val data = processingData().apply { card(this); addCardData(Tlv("9F4B", ByteArray(96))) }
        // Marked as performed so that the test can check the flag stays set after a failure.
        data.j().setPerformed(true)

        // With no CA key and a 96-byte all-zero 9F4B, SignedDataStep still hands on but sets the
        // i() EIGHTH bit, the j() SIXTH bit and isThirdEnabled.
        assertTrue(run(data, null, ConstantResolver<Any>(Unit), SignedDataStep()).reached)
        assertFalse(data.j().offlineDataAuthenticationNotPerformed())
        assertTrue(data.i().flags.isBitSet(AnalysisField.EIGHTH))
        assertTrue(data.j().flags.isBitSet(AnalysisField.SIXTH))
        assertTrue(data.j().isThirdEnabled)

        val shortCaKey = processingData().apply { card(this); addCardData(Tlv("9F4B", ByteArray(96))) }
        // A 768-bit CA key cannot recover the 128-byte issuer certificate. The third flag is set,
        // but the SIXTH bit is not.
        assertTrue(run(shortCaKey, caPublicKey(rsa(768)), ConstantResolver<Any>(Unit), SignedDataStep()).reached)
        assertTrue(shortCaKey.j().isThirdEnabled)
        assertFalse(shortCaKey.j().flags.isBitSet(AnalysisField.SIXTH))

        val otherIssuerKey = processingData().apply { card(this) }
        val oda = OdaDataResolver().resolve(StepNode(OdaDataResolver(), RuleChain(), Transaction(otherIssuerKey, null), NoRequests, Transaction(otherIssuerKey, null)))
        // An unrelated 768-bit modulus in place of the issuer key makes VerificationStep stop
        // before Next.
        oda.dataBytes = modulus(rsa(768))
        assertFalse(run(otherIssuerKey, null, ConstantResolver(oda), VerificationStep()).reached)
        assertTrue(otherIssuerKey.j().isThirdEnabled)

        val withoutSignedData = processingData()
        // Without 9F4B, SignedDataStep hands on and leaves isThirdEnabled clear.
        assertTrue(run(withoutSignedData, null, ConstantResolver<Any>(Unit), SignedDataStep()).reached)
        assertFalse(withoutSignedData.j().isThirdEnabled)
    }

    @Test
    fun theCaKeyOfTheRidAndIndexRecoversTheIssuerKeyWhichRecoversTheIccKey() {
        val data = processingData().apply { card(this) }
        val key = caPublicKey(caKey)
        val node = StepNode<OfflineDataAuthenticationData>(OdaDataResolver(), RuleChain(), Transaction(data, key), NoRequests, Transaction(data, key))
        val oda = OdaDataResolver().resolve(node)
        // The resolver takes the CA key from the context's lookup by RID and index.
        assertSame(key, oda.caPublicKey)
        assertTrue(run(data, key, ConstantResolver(oda), CaPublicKeyStep()).reached)
        assertFalse(data.j().isThirdEnabled)

        val issuer = oda.card
        assertTrue(issuer.hasValidLengths() && issuer.isValid() && issuer.verifyHashPrefix() && issuer.isNotExpired() && issuer.isFirstByteOne())
        assertArrayEquals(modulus(issuerKey), issuer.sessionKey)

        // Set before reading iccKeyRetriever, so the ICC certificate is recovered with the issuer
        // modulus just obtained.
        oda.dataBytes = issuer.sessionKey
        val icc = oda.iccKeyRetriever
        assertTrue(icc.hasValidLengths() && icc.isValid() && icc.isNotExpired() && icc.isFirstByteOne())
        assertArrayEquals(modulus(iccKey), icc.sessionKey)

        // A different 1024-bit key with the same index: the lookup returns it, but the recovered
        // issuer certificate does not validate.
        val otherCa = OdaDataResolver().resolve(StepNode(OdaDataResolver(), RuleChain(), Transaction(data, caPublicKey(rsa(1024))), NoRequests, Transaction(data, null)))
        assertFalse(otherCa.card.isValid())
    }

    /**
     * configure runs before the signature is built, so any TLVs it adds are covered by the
     * transaction data hash. ProcessingFlow runs, then KeyVerificationStep, with the ICC modulus
     * placed in odaDataBytes.
     */
    private fun cda(cid: Byte, configure: ProcessingData.() -> Unit = {}): Pair<ProcessingData, Boolean> {
        val data = processingData().apply { card(this); configure() }
        data.addCardData(Tlv("9F4B", signedDynamicData(data, cid)))
        val oda = OdaDataResolver().resolve(StepNode(OdaDataResolver(), RuleChain(), Transaction(data, null), NoRequests, Transaction(data, null)))
        oda.odaDataBytes = modulus(iccKey)
        return data to run(data, null, ConstantResolver(oda), ProcessingFlow(), KeyVerificationStep()).reached
    }

    @Test
    fun theCdaSignatureVerifiesWithTheIccKeyAndGivesTheIccDynamicNumber() {
        // The signed CID 0x40 equals 9F27 in the card data. The check passes and x receives the
        // ICC dynamic number 01..08.
        val (data, reached) = cda(0x40)
        assertTrue(reached)
        assertFalse(data.j().isThirdEnabled)
        assertArrayEquals(ByteArray(8) { (it + 1).toByte() }, data.x)

        // A signed CID of 0x80 that differs from 9F27 (0x40) stops the chain and sets the third
        // flag.
        val (otherCid, otherCidReached) = cda(0x80.toByte())
        assertFalse(otherCidReached)
        assertTrue(otherCid.j().isThirdEnabled)
    }

    @Test
    fun theCardIdMustMatchTheTerminalsRecordOfTheCard() {
        // L is set and the card's 9F5E matches the terminal's CardRecord, so authentication
        // succeeds.
        val (matching, matchingReached) = cda(0x40) {
            L = true
            addCardData(Tlv("9F5E", byteArrayOf(1, 2)))
            cardRecord = CardRecord(byteArrayOf(1, 2))
        }
        assertTrue(matchingReached)
        assertFalse(matching.j().isThirdEnabled)

        // Same data, but the record holds 01 03 against 9F5E 01 02. The chain stops with the third
        // flag set and the SIXTH bit clear.
        val (other, otherReached) = cda(0x40) {
            L = true
            addCardData(Tlv("9F5E", byteArrayOf(1, 2)))
            cardRecord = CardRecord(byteArrayOf(1, 3))
        }
        assertFalse(otherReached)
        assertTrue(other.j().isThirdEnabled)
        assertFalse(other.j().flags.isBitSet(AnalysisField.SIXTH))
    }
}
