/*
 * Wraps optional issuer data; clear() wipes it and then nulls it, so repeat calls do nothing.
 */
package com.sdk.emv

data class ProprietaryTemplateDataPpse(
    var fciIssuerData: FciIssuerDataPpse?,
) : com.sdk.data.Clearable {
    private constructor() : this(null)

    override fun clear() {
        fciIssuerData?.clear()
        fciIssuerData = null
    }
}
