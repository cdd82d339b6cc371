/*
 * Holds one directory entry's TLVs and nested application; clear() wipes each but leaves
 * orderInData, which still counts in the generated equals and hashCode.
 */
package com.sdk.emv

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

data class DirectoryEntry(
    val adfName: Tlv,
    val cardApplication: CardApplication,
    val kernelIdentifier: Tlv,
    val extendedSelection: Tlv,
    private val orderInData: Int,
) : com.sdk.data.Clearable {
    override fun clear() {
        adfName.clear()
        cardApplication.clear()
        kernelIdentifier.clear()
        extendedSelection.clear()
    }
}
