/*
 * Groups the inputs one CertificateVerifier needs. OfflineDataAuthenticationData fills it once for
 * the issuer certificate and once for the ICC certificate, with a different key, exponents,
 * remainder, PAN length and validator format each time.
 */
package com.s.ck

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.gardatia.validation.CertificateFormatValidator

data class OdaKeyRetrievalConfig(
        val key: ByteArray,
        val certificate: Tlv,
        val exponentUsedInDataRecovering: Tlv,
        val exponentUsedInHash: Tlv,
        val reminder: Tlv,
        val panTrack2: ByteArray,
        val panLength: Int,
        val validator: CertificateFormatValidator
)
