package com.gardatia.afl

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.gardatia.flow.FlowBuilder
import com.gardatia.flow.FlowContext
import com.gardatia.flow.NestedContext
import com.gardatia.records.ProcessingTlvs
import com.gardatia.rules.TagRangeCheck
import com.gardatia.steps.TlvStep

class ApplicationFileLocatorStep : TlvStep<ProcessingTlvs>() {

    companion object {
        private const val STEP_NAME = "ApplicationFileLocatorStep"
    }

    /**
     * Track 2 data must fall within 0 to 19; each other range allows exactly one value.
     */
    private val dataRange = 0..19
    private val firstRecordRange = 1..1
    private val thirdRecordRange = 3..3
    private val secondRecordRange = 2..2

    override fun name(): String = STEP_NAME

    /**
     * A missing AFL entry yields an empty TLV with that tag, never null.
     */
    override fun selectTlv(context: FlowContext<ProcessingTlvs>): Tlv =
        context.payload()
            .findTlv(Billing.APPLICATION_FILE_LOCATOR_AFL.Billing())

    override fun process(tlv: Tlv?, context: FlowContext<ProcessingTlvs>) {

        // Checks run in this order; the outer context advances through onComplete rather than
        // after runNested returns.
        val chain =
            FlowBuilder<FlowContext<*>>()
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
                .onComplete { context.next() }
                .build()

        // The nested context wraps the same payload, so the checks see this TLV list.
        context.runNested(NestedContext(context.payload()), chain)
    }
}
