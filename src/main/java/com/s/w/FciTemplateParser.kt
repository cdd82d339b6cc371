/*
 * Parses FCI template bytes into an FciTemplate. It reads the DF name tag and hands the content of
 * the proprietary template tag to the child parser given at construction.
 */
package com.s.w

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.sdk.data.Clearable as TemplateData
import com.sdk.emv.FciTemplate
import com.sdk.tlv.TlvUtils

class FciTemplateParser<FciTemplateData : TemplateData>(
    connect: Parser<FciTemplateData>
) : ConnectChain<FciTemplate<FciTemplateData>, FciTemplateData>(connect) {

    override fun parse(bytes: ByteArray): FciTemplate<FciTemplateData> {
        val tags = TlvUtils.parseTlvList(
            bytes,
            arrayOf(Billing.DEDICATED_FILE_DF_NAME.Billing(),
            Billing.FILE_CONTROL_INFORMATION_FCI_PROPRIETARY_TEMPLATE.Billing())
        )
        return FciTemplate(
            dfName = findTag(tags, Billing.DEDICATED_FILE_DF_NAME.Billing()),
            fciProprietaryTemplate = tags.find {
                it.tag == Billing.FILE_CONTROL_INFORMATION_FCI_PROPRIETARY_TEMPLATE.Billing()
            }?.content?.let { parseChild(it) }
        )
    }
}
