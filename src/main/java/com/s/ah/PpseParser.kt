package com.s.ah

import com.s.w.ConnectChain
import com.s.w.FciTemplateParser
import com.s.w.Parser
import com.sdk.emv.CardApplication
import com.sdk.emv.DirectoryEntry
import com.sdk.emv.FciIssuerDataPpse
import com.sdk.emv.ProprietaryTemplateDataPpse
import com.sdk.handler.ResponseHandler
import com.sdk.tlv.TlvUtils
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError
import com.talrolio.mpos.sdk.core.emv.tlv.Billing

/**
 * Reads the answer to the SELECT of the PPSE (EMV Book B 3.3.2): the FCI template (6F) with its DF name and
 * proprietary template, whose issuer discretionary data (BF0C) holds a directory entry (61) for each
 * application: ADF name (4F), label (50), priority (87), kernel identifier (9F2A), extended selection (9F29).
 */
class PpseParser : ResponseHandler<SelectPPSEResponseContent, SelectApduError> {
    private val fciTemplateParser = FciTemplateParser(ProprietaryTemplateParser())

    override fun parse(answer: ByteArray) = SelectPPSEResponseContent(
        TlvUtils.findTlvValue(answer, Billing.FILE_CONTROL_INFORMATION_FCI_TEMPLATE.Billing())?.let { fciTemplateParser.parse(it) })

    override fun parseError(answer: ByteArray) = SelectApduError(answer)

    /** The proprietary template (A5) of the PPSE's FCI. */
    private class ProprietaryTemplateParser : ConnectChain<ProprietaryTemplateDataPpse, FciIssuerDataPpse>(IssuerDataParser()) {
        override fun parse(bytes: ByteArray) = ProprietaryTemplateDataPpse(
            TlvUtils.parseTlvList(bytes, arrayOf(Billing.FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA.Billing()))
                .firstOrNull()?.content?.let { parseChild(it) })
    }

    /** The issuer discretionary data (BF0C): the directory entries in the order the card gave them. */
    private class IssuerDataParser : Parser<FciIssuerDataPpse> {
        override fun parse(bytes: ByteArray) = FciIssuerDataPpse(
            TlvUtils.parseTlvList(bytes, arrayOf(DIRECTORY_ENTRY)).mapIndexed { order, entry ->
                val tlvs = TlvUtils.parseTlvList(entry.content ?: ByteArray(0), arrayOf(ADF_NAME, Billing.APPLICATION_LABEL.Billing(),
                    Billing.APPLICATION_PRIORITY_INDICATOR.Billing(), KERNEL_IDENTIFIER, EXTENDED_SELECTION))
                DirectoryEntry(ConnectChain.findTag(tlvs, ADF_NAME),
                    CardApplication(ConnectChain.findTag(tlvs, Billing.APPLICATION_LABEL.Billing()),
                        ConnectChain.findTag(tlvs, Billing.APPLICATION_PRIORITY_INDICATOR.Billing())),
                    ConnectChain.findTag(tlvs, KERNEL_IDENTIFIER), ConnectChain.findTag(tlvs, EXTENDED_SELECTION), order)
            })
    }

    private companion object {
        const val DIRECTORY_ENTRY = "61"
        const val ADF_NAME = "4F"
        const val KERNEL_IDENTIFIER = "9F2A"
        const val EXTENDED_SELECTION = "9F29"
    }
}
