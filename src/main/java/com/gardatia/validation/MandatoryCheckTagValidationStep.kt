package com.gardatia.validation

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.gardatia.check.TagValidationStep
import com.gardatia.response.Response
import com.gardatia.transaction.TransactionContext
import kotlin.ranges.IntRange

class MandatoryCheckTagValidationStep(private val tag: Billing, range: IntRange?) : TagValidationStep<Response>(range) {

    /**
     * An absent tag yields a TLV built from the tag alone, so the check still runs instead of
     * getting null.
     */
    override fun selectTlv(context: TransactionContext<Response>): Tlv =
        context.message().tlvTree().tlvs.find {
            it.tag == tag.Billing()
        } ?: Tlv(tag.Billing())

    override fun onValid(tlv: Tlv, context: TransactionContext<Response>) {
        context.onCheckPassed()
    }

    /**
     * Includes the tag so steps for different tags can be told apart.
     */
    override fun describe() = "MandatoryCheckTagValidationStep[${tag.Billing()}]"

    override fun onInvalid(tlv: Tlv?, context: TransactionContext<Response>) {
        context.onCheckFailed()
    }
}
