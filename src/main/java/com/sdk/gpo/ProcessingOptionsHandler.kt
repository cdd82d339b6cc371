package com.sdk.gpo

import com.sdk.handler.ResponseHandler
import com.sdk.tlv.TlvUtils
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError
import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * Reads a GET PROCESSING OPTIONS answer (EMV Book 3, 6.5.8.4). Format 1 (tag 80) holds the AIP (two
 * bytes) and the AFL (the rest); format 2 (tag 77) holds the data objects themselves. Any other answer
 * gives no data objects.
 */
class ProcessingOptionsHandler : ResponseHandler<GetProcessingOptionsResult, GetProcessingOptionsError> {
    override fun parse(answer: ByteArray): GetProcessingOptionsResult {
        val data = answer.copyOf(answer.size - 2)
        val tlvs = when (data.firstOrNull()) {
            FORMAT_1 -> TlvUtils.findTlvValue(data, "80")?.takeIf { it.size >= 2 }?.let {
                listOf(Tlv(Billing.APPLICATION_INTERCHANGE_PROFILE.Billing(), it.copyOf(2)),
                    Tlv(Billing.APPLICATION_FILE_LOCATOR_AFL.Billing(), it.copyOfRange(2, it.size)))
            }
            FORMAT_2 -> TlvUtils.parseTlvs(data).drop(1)
            else -> null
        }
        return ProcessingOptions(tlvs.orEmpty())
    }

    override fun parseError(answer: ByteArray?): GetProcessingOptionsError =
        GetProcessingOptionsError(if (answer != null && answer.size >= 2)
            ((answer[answer.size - 2].toInt() and 0xFF) shl 8) or (answer[answer.size - 1].toInt() and 0xFF) else 0)

    private class ProcessingOptions(override val tlvList: List<Tlv>) : GetProcessingOptionsResult

    private companion object {
        const val FORMAT_1 = 0x80.toByte()
        const val FORMAT_2 = 0x77.toByte()
    }
}
