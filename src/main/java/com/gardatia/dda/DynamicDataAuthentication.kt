/*
 * Recovers the card's signed dynamic data with RSA and builds the two hashes needed to check it.
 * Each derived value is computed on first access through LazyFactory. Reading hash or
 * iccDynamicData triggers recover() through recovered, while transactionDataHash hashes the
 * transaction data followed by the flattened TLVs. Both hashes cast hasher to SerializerLazyInit,
 * which the public constructor supplies. Absent TLV content becomes an empty array.
 */
package com.gardatia.dda

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.security.Hasher
import com.talrolio.mpos.sdk.security.SerializerLazyInit
import com.s.tlv.ByteAccumulator
import com.gardatia.parsing.RecoveredDataParser
import com.sdk.util.LazyFactory
import com.gardatia.validation.CertificateFormatValidator
import com.gardatia.certificate.CertificateDetails
import com.gardatia.certificate.RecoveredCertificate
import java.math.BigInteger

@Suppress("LongParameterList")
class DynamicDataAuthentication private constructor(
    signedDynamicData: Tlv,
    iccPublicKeyExponent: Tlv,
    cryptogramInformationData: Tlv,
    val modulus: ByteArray,
    val terminalDynamicData: ByteArray,
    val validator: CertificateFormatValidator,
    val transactionData: ByteArray,
    val tlvs: List<Tlv>,
    private val flagSet: Boolean,
    private val hasher: Hasher
) {
    /**
     * Public entry point: it fixes hasher to a new SerializerLazyInit, the type the hash
     * properties cast it to.
     */
    @Suppress("LongParameterList")
    constructor(
        signedDynamicData: Tlv,
        iccPublicKeyExponent: Tlv,
        cryptogramInformationData: Tlv,
        modulus: ByteArray,
        terminalDynamicData: ByteArray,
        validator: CertificateFormatValidator,
        transactionData: ByteArray,
        tlvs: List<Tlv>,
        flagSet: Boolean
    ) : this(
        signedDynamicData,
        iccPublicKeyExponent,
        cryptogramInformationData,
        modulus,
        terminalDynamicData,
        validator,
        transactionData,
        tlvs,
        flagSet,
        SerializerLazyInit()
    )

    /**
     * A null content gives an empty array, so the RSA step and the hashing never see null.
     */
    val signedDynamicDataBytes = signedDynamicData.content
        ?: ByteArray(0)

    val cryptogramInformationDataBytes = cryptogramInformationData.content
        ?: ByteArray(0)

    private val exponentBytes = iccPublicKeyExponent.content
        ?: ByteArray(0)

    val recovered: RecoveredCertificate by LazyFactory.create {
        recover()
    }

    /**
     * The recovered header fields, dynamic data and pad pattern are appended in that order, then
     * the terminal dynamic data, and the result is hashed. Reading this runs recovery first if
     * needed.
     */
    val hash: ByteArray by LazyFactory.create {
        ByteAccumulator()
            .append(recovered.signedDataFormat)
            .append(recovered.hashAlgorithmIndicator)
            .append(recovered.iccDynamicDataLength)
            .append(recovered.iccDynamicData.data)
            .append(recovered.padPattern)
            .append(this.terminalDynamicData)
            .toByteArray()
            .run {
                (hasher as SerializerLazyInit).process(this)
            }
    }

    private val flattenedTlvs: ByteArray by LazyFactory.create {
        ByteAccumulator()
            .appendAll(this.tlvs.filter {
                // Leaves out the signed dynamic application data itself and any TLV without
                // content. The rest are appended in list order.
                it.tag != Billing.SIGNED_DYNAMIC_APPLICATION_DATA.tag() && it.content != null
            })
            .toByteArray()
    }

    /**
     * The transaction data comes first, then the flattened TLVs, and the combined bytes are
     * hashed.
     */
    val transactionDataHash: ByteArray by LazyFactory.create {
        (this.transactionData + flattenedTlvs).run {
            (hasher as SerializerLazyInit).process(this)
        }
    }

    val iccDynamicData: CertificateDetails by LazyFactory.create {
        recovered.iccDynamicData
    }

    // RSA recovery of the signed dynamic data; an empty array is used when it fails
    fun recover(): RecoveredCertificate {
        // Any exception yields an empty array. For example, an empty modulus gives BigInteger
        // zero, and modPow then throws ArithmeticException.
        val recoveredBytes = runCatching {
            val modulusValue = BigInteger(1, this.modulus)
            val exponentValue = BigInteger(1, this.exponentBytes)
            BigInteger(1, this.signedDynamicDataBytes)
                .modPow(
                    exponentValue, modulusValue
                ).toByteArray().let {
                    // For a positive value with its top bit set, toByteArray adds a leading zero
                    // sign byte, which is dropped here. For example, 0x80 comes back as [0x00,
                    // 0x80] and is trimmed to [0x80]. A zero result, [0x00], becomes empty.
                    if (it[0].toInt() == 0) {
                        it.copyOfRange(1, it.size)
                    } else {
                        it
                    }
                }
        }.getOrDefault(ByteArray(0))
        return RecoveredCertificate(recoveredBytes, RecoveredDataParser(), flagSet)
    }
}
