/*
 * Holds the data gathered for offline data authentication and lazily builds the steps of its
 * chain. card recovers the issuer certificate using the CA public key modulus. iccKeyRetriever
 * recovers the ICC certificate keyed by dataBytes, and odaData checks dynamic data keyed by
 * odaDataBytes. Nothing here assigns dataBytes or odaDataBytes, so callers must set them before
 * first reading iccKeyRetriever or odaData. Otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.s.ck

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.gardatia.dda.DynamicDataAuthentication
import com.sdk.oda.CertificateVerifier as KeyRetriever
import com.sdk.util.HexDecoder
import com.sdk.util.HexEncoder
import com.sdk.util.LazyFactory
import com.gardatia.validation.CertificateFormatValidator

data class OfflineDataAuthenticationData(
        val processingData: ProcessingData,
        val issuerPKCertificate: Tlv,
        val issuerPKExponent: Tlv,
        val issuerPKReminder: Tlv,
        val iccPKCertificate: Tlv,
        val iccPKExponent: Tlv,
        val caPkIndex: Tlv,
        val rid: String,
        val caPublicKey: TerminalCAPublicKey?
) {

    lateinit var odaDataBytes: ByteArray
    lateinit var dataBytes: ByteArray
    var recoveredData: ByteArray = ByteArray(0)

    val panTrack2: ByteArray by LazyFactory.create {
        // With no PAN, an empty array is converted.
        HexEncoder.convert(processingData.pan ?: ByteArray(0))
    }

    val card: KeyRetriever by LazyFactory.create {
        // With no CA key or modulus, the key is an empty array.
        val modulus = caPublicKey?.publicKeyModulus?.let { HexDecoder.fromHex(it) } ?: ByteArray(0)

        // Issuer stage: the CA exponent is wrapped in an untagged Tlv for recovery, and the issuer
        // exponent is used for the hash, with PAN length 4 and validator format 2.
        val configuration = OdaKeyRetrievalConfig(
                modulus,
                certificate = issuerPKCertificate,
                exponentUsedInDataRecovering = Tlv("", caPublicKey?.exponentInHex),
                exponentUsedInHash = issuerPKExponent,
                reminder = issuerPKReminder,
                panTrack2 = panTrack2,
                panLength = 4,
                validator = CertificateFormatValidator(2)
        )

        KeyRetriever(configuration)
    }

    val iccKeyRetriever: KeyRetriever by LazyFactory.create {
        // When d returns null for the ICC remainder tag, a Tlv holding only that tag is used.
        val remainder = processingData.d(
                Billing.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_REMAINDER.tag()) ?:
                Tlv(Billing.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_REMAINDER.tag())

        // ICC stage: dataBytes is the key, the issuer exponent is used for recovery and the ICC
        // exponent for the hash, with PAN length 10 and validator format 4.
        val configuration = OdaKeyRetrievalConfig(
                dataBytes,
                certificate = iccPKCertificate,
                exponentUsedInDataRecovering = issuerPKExponent,
                exponentUsedInHash = iccPKExponent,
                reminder = remainder,
                panTrack2 = panTrack2,
                panLength = 10,
                validator = CertificateFormatValidator(4)
        )

        KeyRetriever(configuration)
    }

    val odaData: DynamicDataAuthentication by LazyFactory.create {

        val signedDynamicData = processingData.d(Billing.SIGNED_DYNAMIC_APPLICATION_DATA.tag()) ?:
        Tlv(Billing.SIGNED_DYNAMIC_APPLICATION_DATA.tag())
        // odaDataBytes serves as the modulus and the unpredictable number as terminal dynamic
        // data. The full TLV list from h() is hashed with the transaction data stream, and K is
        // passed as flagSet.
        DynamicDataAuthentication(
                signedDynamicData,
                iccPKExponent,
                processingData.d(Billing.CRYPTOGRAM_INFORMATION_DATA.tag()) ?:
                Tlv(Billing.CRYPTOGRAM_INFORMATION_DATA.tag()),
                odaDataBytes,
                processingData.unpredictableNumber,
                CertificateFormatValidator(5),
                processingData.transactionDataStream().toByteArray(),
                processingData.h(),
                processingData.K)
    }

}
