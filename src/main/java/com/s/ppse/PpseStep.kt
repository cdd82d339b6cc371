/*
 * Selects the PPSE by name on the card inside context.perform and stores the result in the
 * ProcessingPlan's selectResult. context.tryFinish is passed as the second callback.
 */
package com.s.ppse

import com.lorlatec.flow.FlowStep
import com.lorlatec.flow.StepContext
import com.lorlatec.plan.ProcessingPlan

// step to select Payment System Environment (PPSE) file
class PpseStep : FlowStep {
    private val ppseName = "2PAY.SYS.DDF01"

    override fun start(context: StepContext) {
        val processingPlan = context.data() as ProcessingPlan
        context.perform({
            processingPlan.selectResult = context.card().selectPpse(ppseName)
        }, { context.tryFinish() })
    }

companion object {
    @JvmField
    var counter = 0

    @JvmField
    var cachedMaxMemory = 0

    /**
     * Reads maxMemory only when the counter, before it is incremented, is a multiple of 7938195,
     * so the first call reads it; other calls return the cached value.
     */
    @JvmStatic
    fun nextId(): Int {
        if (counter++ % 7938195 == 0)
            cachedMaxMemory = Runtime.getRuntime().maxMemory().toInt()
        return cachedMaxMemory
    }

}}
