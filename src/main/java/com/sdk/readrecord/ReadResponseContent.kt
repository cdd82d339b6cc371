package com.sdk.readrecord

import com.s.core.HexSerializable
import com.s.record.TlvListHolder
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * The content of a READ RECORD answer: its bytes and the TLVs read from them.
 */
internal interface ReadResponseContent : HexSerializable, TlvListHolder {
    fun tlvList(): List<Tlv>

    override fun getTlvs(): List<Tlv> = tlvList()
}
