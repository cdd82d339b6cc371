/*
 * Assembles the offline data authentication input for a processing step. It takes the RID from the
 * current candidate's AID and pulls the CA key index, certificate, exponent and remainder TLVs
 * from data.h(). It then looks up the terminal CA public key by RID and index. A missing TLV is
 * replaced by a Tlv carrying only its tag.
 */
package com.s.ck

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.ed.Resolver
import com.s.hex.HexEncoder
import com.sdk.execution.StepNode

class OdaDataResolver : Resolver<OfflineDataAuthenticationData> {

    private val maxLength = 10
    /**
     * The RID is cut from index offset up to at most maxLength characters.
     */
    private var offset = 0

    override fun resolve(context: StepNode<OfflineDataAuthenticationData>): OfflineDataAuthenticationData {
        val data = context.processingData()
        // RID: leading part of the selected application's AID
        val rid  = data.candidateList?.current?.let {
            val length = it.aid.length
            // A 14-character AID yields its first 10 characters, and a 6-character AID is taken
            // whole. With no current candidate, the RID is an empty string.
            val minLength = Integer.min(length, maxLength)
            it.aid.substring(offset, minLength)
        } ?: ""

        val caPkIndexTlv   = findTlv(data.h(), Billing.CERTIFICATION_AUTHORITY_PUBLIC_KEY_INDEX_CARD)
        val processingData = context.processingData()
        val issuerCertTlv  = findTlv(data.h(), Billing.ISSUER_PUBLIC_KEY_CERTIFICATE)
        val issuerExpoTlv  = findTlv(data.h(), Billing.ISSUER_PUBLIC_KEY_EXPONENT)
        val reminderTlv    = findTlv(data.h(), Billing.ISSUER_PUBLIC_KEY_REMAINDER)
        val iccCertTlv     = findTlv(data.h(), Billing.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_CERTIFICATE)
        val iccExpoTlv     = findTlv(data.h(), Billing.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_EXPONENT)
        // The index is hex-encoded for the key lookup. With no index content, the lookup gets an
        // empty string, and the key may come back null.
        val caPkIndex      = caPkIndexTlv.content?.let { HexEncoder.encode(it) } ?: ""
        val caPublicKey    = context.findCaPublicKey(rid, caPkIndex)

        return OfflineDataAuthenticationData(
                processingData,
                issuerCertTlv,
                issuerExpoTlv,
                reminderTlv,
                iccCertTlv,
                iccExpoTlv,
                caPkIndexTlv,
                rid,
                caPublicKey)
    }


    /**
     * The first TLV with a matching tag wins when tags repeat.
     */
    private fun findTlv(tlvs: List<Tlv>, emvTag: Billing) =
            tlvs.firstOrNull { it.tag == emvTag.tag() } ?: Tlv(emvTag.tag())
}
