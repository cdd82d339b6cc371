/*
 * Collects the optional parts of a selected application's template, each nullable and mutable;
 * clear() wipes every non-null part in place, and toString goes through DebugString.
 */
package com.sdk.emv

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

data class TemplateSelect(
    var cardApplication: CardApplication?,
    var applicationLabel: Tlv?,
    var applicationPriority: Tlv?,
    var kernelId: Tlv?,
    var languagePreference: Tlv?,
    var issuerDataSelect: FciIssuerDataSelect?,
) : com.sdk.data.Clearable {
    private constructor() : this(null, null, null, null, null, null)
    /**
     * Fields stay assigned after wiping, so the properties still return the cleared TLV objects.
     */
    override fun clear() {
        cardApplication?.clear()
        applicationLabel?.clear()
        applicationPriority?.clear()
        kernelId?.clear()
        languagePreference?.clear()
        issuerDataSelect?.clear()
    }

    override fun toString(): String {
        return com.sdk.util.DebugString.of(this)
    }
}
