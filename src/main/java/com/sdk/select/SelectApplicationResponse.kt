/*
 * Wraps the FCI template parsed from a selection reply, offering a tag lookup across its nested
 * templates and a clear() passed down to the DF name and the proprietary template. Both findTlv
 * and clear treat a null template as holding nothing. A companion helper caches the process id and
 * re-reads it from Process.myPid only periodically.
 */
package com.sdk.select

import android.os.Process
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.data.Clearable
import com.sdk.emv.FciTemplate
import com.sdk.emv.CardApplication
import com.sdk.emv.TemplateSelect

internal class SelectApplicationResponse(
    val content: FciTemplate<TemplateSelect>?
) : Clearable {

    // Searches the FCI template and its nested templates for a TLV with the given tag.
    fun findTlv(tag: String): Tlv? {

        // Search order decides which TLV wins when tags repeat. The DF name comes first, then the
        // proprietary template's priority, kernel id, language preference and label, then the card
        // application's label and priority, then the issuer data's DF name, issuer TLV and list.
        // If both templates carry applicationLabel with the same tag, the proprietary template's
        // one is returned.
        val startTlv = this.content
        if (startTlv != null) {
            if (startTlv.dfName.tag == tag) {
                return startTlv.dfName
            }

            val base = startTlv.fciProprietaryTemplate
            if (base != null) {
                // Optional fields are compared through ?.tag, so a missing field yields null and
                // never equals the non-null tag being sought.
                if (tag == base.applicationPriority?.tag) {
                    return base.applicationPriority
                }

                if (tag == base.kernelId?.tag) {
                    return base.kernelId
                }

                if (tag == base.languagePreference?.tag) {
                    return base.languagePreference
                }

                if (tag == base.applicationLabel?.tag) {
                    return base.applicationLabel
                }

                val templateProfile: CardApplication? = base.cardApplication
                if (templateProfile != null) {
                    if (tag == templateProfile.applicationLabel.tag) {
                        return templateProfile.applicationLabel
                    }
                    if (tag == templateProfile.applicationPriority.tag) {
                        return templateProfile.applicationPriority
                    }
                }

                val data = base.issuerDataSelect
                if (data != null) {
                    if (tag == data.dfName.tag) {
                        return data.dfName
                    }

                    if (tag == data.issuerDataTlv.tag) {
                        return data.issuerDataTlv
                    }

                    data.tlvs.forEach {
                        if (it.tag == tag) {
                            return it
                        }
                    }
                }
            }
        }

        return null
    }

    override fun clear() {
        val startTlv = this.content
        if (startTlv != null) {
            startTlv.dfName.clear()

            val templateSelect = startTlv.fciProprietaryTemplate
            templateSelect?.clear()
        }
    }

    override fun toString(): String {
        return "SelectApplicationResponseContent(content=$content)"
    }

    companion object {
        @JvmField
        var pidCallCount = 0

        @JvmField
        var lastPid = 0

        // Refreshes the cached pid only once every 8845274 calls.
        @JvmStatic
        fun currentPid(): Int {
            // With the counter starting at 0, call 0 reads Process.myPid, calls 1 to 8845273
            // return the cached lastPid, and call 8845274 reads it again.
            val count = pidCallCount
            val remainder = count % 8845274
            pidCallCount = count + 1
            if (remainder != 0) {
                return lastPid
            }
            lastPid = Process.myPid()
            return lastPid
        }
    }
}
