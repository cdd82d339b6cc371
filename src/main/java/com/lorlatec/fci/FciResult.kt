package com.lorlatec.fci

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * What the card's FCI gave for one application: its ADF name (tag 4F).
 */
data class FciResult(val adfName: Tlv)
