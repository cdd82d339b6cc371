/*
 * Checks that one mandatory tag is present, optionally within a range. It runs a child flow over
 * the step's ProcessingTlvs data, with a single-rule RuleChain holding
 * MandatoryCheckTagValidationStep.
 */
package com.gardatia.tagcheck

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.gardatia.engine.RuleChain
import com.gardatia.records.ProcessingTlvs
import com.gardatia.validation.MandatoryCheckTagValidationStep
import com.lorlatec.flow.Step
import com.lorlatec.flow.StepContext
import com.s.ed.ConstantResolver
import kotlin.ranges.IntRange

class MandatoryTagCheckHandler(private val tag: Billing, private val range: IntRange? = null) : Step {

    /**
     * The step data must be ProcessingTlvs; any other type fails the cast with ClassCastException.
     */
    override fun execute(context: StepContext) {
        // The transaction proceeds only once the nested chain completes (its node then hands on).
        context.child(
            ConstantResolver(context.data() as ProcessingTlvs),
            RuleChain()
                .add(MandatoryCheckTagValidationStep(tag, range))
        )
    }
}
