package com.s.eb

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.card.CardFeatureDescriptor

/**
 * Data to match against a tearing recovery log.
 */
data class TearingRecoveryLogMatchingData(
        internal val candidateAid: String?,
        internal val cardFeatureDescriptor: CardFeatureDescriptor?,
        internal val cardVersionNumber: Tlv?
)
