package com.sdk.readrecord

import com.s.core.HexSerializable
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * The content of a READ RECORD answer: its bytes and the TLVs read from them.
 */
internal interface ReadResponseContent : HexSerializable {
    fun tlvList(): List<Tlv>
}
