/*
 * Moves a fully booked summary back to the time step in prebook mode and keeps the chosen time.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.Mode
import be.zallelin.kiosk.flow.Step

internal class FullyBookedChooseOtherTime(private val receiver: FlowController) : Function0<Unit> {
    public override fun invoke() {
        val activeValue = receiver
        activeValue.touch()
        // Acts only on the summary step, with fullyBooked set and prebook enabled; otherwise only
        // touch() runs.
        if ((activeValue.state.step == Step.SUMMARY) && (activeValue.state.fullyBooked != null) && activeValue.config.value.features.prebook) {
            while (true) {
                val expectedValue = activeValue.mutableState.value
                // The time falls back to the default prebook time and is clamped to a slot. The
                // quote, quoteError, fullyBooked and error fields are cleared.
                if (activeValue.mutableState.compareAndSet(expectedValue, expectedValue.copy(step = Step.WHEN, mode = Mode.PREBOOK, whenAt = activeValue.clampToSlot(expectedValue.whenAt ?: activeValue.defaultPrebookTime()), quote = null, quoteError = null, fullyBooked = null, error = null))) {
                    break
                }
            }
        }
    }
}
