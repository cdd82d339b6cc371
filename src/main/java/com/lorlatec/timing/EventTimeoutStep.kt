/*
 * Waits for an event from the context's event source, racing it against a timer whose delay is the
 * timeout stored in the outcome state.
 */
package com.lorlatec.timing

import com.lorlatec.callback.EventCallback
import com.lorlatec.flow.Outcome
import com.lorlatec.flow.Step
import com.lorlatec.flow.StepContext
import com.s.aw.OutcomeState

class EventTimeoutStep : Step {
    override fun execute(context: StepContext) {
        val reader = (context.state() as OutcomeState).timeout
        val start = context.scheduleWithCallback(reader) {
            // If the timer fires first, the step ends with the TIMEOUT outcome.
            context.finishWith(Outcome.TIMEOUT)
        }

        context.eventSource().setCallback(object : EventCallback {
            override fun onEvent() {
                // Cancelling the timer first stops a late timeout from finishing a step that has
                // already moved on.
                start.cancel()
                context.stopWaiting()
                context.next()
            }
        })
    }
}
