package com.sdk.tlv

import com.gardatia.kernel.DeviceState
import com.s.bytes.ByteString
import com.s.parser.TlvParser
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

object TlvUtils {
    /**
     * The TLVs of bytes in order; a constructed TLV is followed by the TLVs inside it.
     */
    @JvmStatic
    fun parseTlvs(bytes: ByteArray): List<Tlv> = flatten(TlvParser.parseToList(ByteString.fromBytes(bytes), null))

    private fun flatten(states: List<DeviceState>): List<Tlv> = states.flatMap { state ->
        listOf(Tlv(ByteString.fromInt(state.tag).toHex(), state.value.bytes)) +
            if (state.isConstructed) flatten(state.children) else emptyList()
    }

    /**
     * Overwrites the bytes with zeros.
     */
    @JvmStatic
    fun wipe(bytes: ByteArray) {
        bytes.fill(0)
    }
}
