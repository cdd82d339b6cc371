/*
 * Holds the TLVs and template picked during application selection, which the label and DF-name
 * checks read.
 */
package com.lorlatec.selection

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.lorlatec.format.DebugFormatter
import com.sdk.emv.TemplateSelect

data class SelectionData(
        val primaryTlv: Tlv?,
        val templateSelect: TemplateSelect?,
        val applicationLabelTlv: Tlv?,
        val secondaryTlv: Tlv?,
        val enabled: Boolean
) {
    /**
     * Every field is null and enabled is false, so both checks fail on this value.
     */
    constructor() : this(null, null, null, null, false)

    override fun toString(): String = DebugFormatter.format(this)
}
