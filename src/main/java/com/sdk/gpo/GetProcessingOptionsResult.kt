package com.sdk.gpo

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * The content of a GET PROCESSING OPTIONS answer, as the exchange's handler reads it.
 */
interface GetProcessingOptionsResult {
    /** The data objects of the answer. */
    val tlvList: List<Tlv>?
}
