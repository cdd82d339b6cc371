/*
 * Fetches the Application File Locator TLV from the processing records and, once the tag step
 * reports success, runs a nested RuleChain of four range checks, each pairing a tag with an
 * IntRange. The nested chain reads through a ConstantResolver built over the same ProcessingTlvs
 * the outer step uses.
 */
package com.gardatia.afl

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.gardatia.engine.RuleChain
import com.gardatia.records.ProcessingTlvs
import com.s.ed.ConstantResolver
import com.s.tagcheck.TagCheckStep as TlvStep
import com.s.tvr.TvrFlowValidationStep as TagRangeCheck
import com.sdk.execution.StepNode as FlowContext

class ApplicationFileLocatorStep : TlvStep<ProcessingTlvs>() {

    companion object {
        private const val STEP_NAME = "ApplicationFileLocatorStep"
    }

    /**
     * The chain adds these ranges as 0..19, 1..1, 3..3 and then 2..2. A single-value range such as
     * 2..2 contains only 2.
     */
    private val dataRange = 0..19
    private val firstRecordRange = 1..1
    private val thirdRecordRange = 3..3
    private val secondRecordRange = 2..2

    override fun getName(): String = STEP_NAME

    /**
     * findTlv returns Tlv(tag) when no record carries the tag, so this returns a TLV even when the
     * AFL is absent.
     */
    override fun findTag(context: FlowContext<ProcessingTlvs>): Tlv =
        context.data()
            .findTlv(Billing.APPLICATION_FILE_LOCATOR_AFL.Billing())

    override fun onSuccess(tlv: Tlv?, context: FlowContext<ProcessingTlvs>) {

        // Checks run in this order; the outer context advances once the nested chain finishes.
        val chain =
            RuleChain()
                .add(TagRangeCheck(Billing.TRACK_2_EQUIVALENT_DATA, dataRange))
                .add(
                    TagRangeCheck(
                        Billing.APPLICATION_PRIMARY_ACCOUNT_NUMBER_PAN_SEQUENCE_NUMBER,
                        firstRecordRange
                    )
                )
                .add(
                    TagRangeCheck(
                        Billing.APPLICATION_EFFECTIVE_DATE,
                        thirdRecordRange
                    )
                )
                .add(
                    TagRangeCheck(
                        Billing.APPLICATION_VERSION_NUMBER_CARD,
                        secondRecordRange
                    )
                )

        context.child(ConstantResolver(context.data()), chain)
    }
}
