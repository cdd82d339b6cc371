/*
 * A TagCheckStep over ProcessingTlvs that finds its configured tag in the processing TLVs. It
 * passes the optional range to the base class along with null, and leaves success and failure
 * handling to the base behaviour.
 */
package com.gardatia.validation

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.gardatia.records.ProcessingTlvs
import com.s.tagcheck.TagCheckStep
import com.sdk.execution.StepNode
import kotlin.ranges.IntRange

class MandatoryCheckTagValidationStep(private val tag: Billing, range: IntRange?) : TagCheckStep<ProcessingTlvs>(range, null) {

    /**
     * The lookup key comes from tag.Billing().
     */
    override fun findTag(context: StepNode<ProcessingTlvs>): Tlv =
        context.data().findTlv(tag.Billing())

    override fun onSuccess(tlv: Tlv?, context: StepNode<ProcessingTlvs>) {
        super.onSuccess(tlv, context)
    }

    /**
     * Embedding the tag lets several instances be told apart by name.
     */
    override fun getName() = "MandatoryCheckTagValidationStep[${tag.Billing()}]"

    override fun onFailure(tlv: Tlv, context: StepNode<ProcessingTlvs>) {
        super.onFailure(tlv, context)
    }
}
