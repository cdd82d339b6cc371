package com.sdk.select

import android.os.Process
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.base.Clearable
import com.sdk.emv.FciTemplate
import com.sdk.fci.TemplateProfile
import com.sdk.emv.TemplateSelect

/**
 * Content may be null; then findTlv returns null and clear does nothing.
 */
internal class SelectApplicationResponse(
    val content: FciTemplate<TemplateSelect>?
) : Clearable {

    // Searches the FCI template and its nested templates for a TLV with the given tag.
    fun findTlv(tag: String): Tlv? {

        // Checks run from the top-level TLV inward and the first match wins, so a tag found at
        // several levels returns the outermost one.
        val startTlv = this.content
        if (startTlv != null) {
            if (startTlv.tlv.tag == tag) {
                return startTlv.tlv
            }

            val base = startTlv.templateSelect
            if (base != null) {
                // Tags are compared as strings, so they must match the stored tag text exactly.
                if (tag == base.dfName?.tag) {
                    return base.dfName
                }

                if (tag == base.kernelId?.tag) {
                    return base.kernelId
                }

                if (tag == base.langPref?.tag) {
                    return base.langPref
                }

                if (tag == base.appLabel?.tag) {
                    return base.appLabel
                }

                val templateProfile: TemplateProfile? = base.appProfile
                if (templateProfile != null) {
                    if (tag == templateProfile.primaryTlv?.tag) {
                        return templateProfile.primaryTlv
                    }
                    if (tag == templateProfile.secondaryTlv?.tag) {
                        return templateProfile.secondaryTlv
                    }
                }

                val data = base.issuerDataSelect
                if (data != null) {
                    if (tag == data.lengthTlv?.tag) {
                        return data.lengthTlv
                    }

                    if (tag == data.valueTlv?.tag) {
                        return data.valueTlv
                    }

                    // Returns the first TLV in list order whose tag matches; an empty list falls
                    // through to null.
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

    /**
     * Clears only the top-level TLV and templateSelect here; nested fields are left to
     * templateSelect.clear.
     */
    override fun clear() {
        val startTlv = this.content
        if (startTlv != null) {
            startTlv.tlv.clear()

            val templateSelect = startTlv.templateSelect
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
            // Call 0 refreshes, calls 1 to 8845273 return the cached lastPid, and call 8845274
            // refreshes again.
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
