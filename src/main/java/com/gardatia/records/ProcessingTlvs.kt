package com.gardatia.records

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.shared.util.ToStringHelper

data class ProcessingTlvs(
    private val data: ProcessingData,
    private val tlvs: List<Tlv>
) {
    /**
     * Computed once at construction and kept, not re-read on each access.
     */
    val sessionConfig = data.j()

    // Falls back to an empty TLV carrying only the requested tag
    fun findTlv(tag: String): Tlv = tlvs.find { it.tag == tag }
        ?: Tlv(tag)

    override fun toString(): String{
        return ToStringHelper.describe(this)
    }

}
