/*
 * Keeps the outcome's UI visible for a hold time, then shows the secondary request if there is one
 * and tries to finish.
 */
package com.lorlatec.timing

import com.lorlatec.flow.Step
import com.lorlatec.flow.StepContext
import com.s.aw.OutcomeState

class HoldTimeStep : Step {
    private var defaultHoldTime: Long = 0L
    private val holdMultiplier = 100

    override fun execute(context: StepContext) {
        val outcome = context.data() as OutcomeState
        val uiRequest = outcome.primaryRequest
        // With no primary request or hold time this falls back to 0.
        val holdTime = uiRequest?.holdTime?.toLong() ?: defaultHoldTime
        // For example, a hold time of 15 gives 1500; a fallback of 0 gives 0.
        val holdTimeFull = holdTime * holdMultiplier

        // A zero hold time or a context that cannot display skips the wait and finishes at once.
        if (context.processingData().canDisplay && holdTimeFull > defaultHoldTime) {
            context.scheduleWithCallback(holdTimeFull) {
                val request = (context.data() as OutcomeState).secondaryRequest
                request?.let {
                    context.showUiRequest(it)
                }

                context.tryFinish()
            }
            return
        }
        context.tryFinish()
    }
}
