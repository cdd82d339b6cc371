/*
 * Pairs a DF name with optional proprietary data of any Clearable type.
 */
package com.sdk.emv

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

data class FciTemplate<ProprietaryTemplateData : com.sdk.data.Clearable>(
    val dfName: Tlv,
    val fciProprietaryTemplate: ProprietaryTemplateData?,
)
