/*
 * Holds a DF name, an issuer-data TLV and further TLVs; clear() wipes all of them in place and
 * leaves the references set.
 */
package com.sdk.emv

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

data class FciIssuerDataSelect(
    var dfName: Tlv,
    var issuerDataTlv: Tlv,
    val tlvs: List<Tlv>,
) : com.sdk.data.Clearable {
    override fun clear() {
        dfName.clear()
        issuerDataTlv.clear()

        tlvs.forEach {
            it.clear()
        }
    }

    /**
     * Delegates to DebugString instead of the generated data-class text.
     */
    override fun toString(): String {
        return com.sdk.util.DebugString.of(this)
    }
}
