/*
 * Holds an application's label and priority TLVs; clear() wipes both in place.
 */
package com.sdk.emv

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

data class CardApplication(
    val applicationLabel: Tlv,
    val applicationPriority: Tlv,
) : com.sdk.data.Clearable {
    override fun clear() {
        applicationLabel.clear()
        applicationPriority.clear()
    }
}
