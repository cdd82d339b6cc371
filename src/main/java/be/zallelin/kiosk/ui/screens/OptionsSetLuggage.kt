/*
 * Stores a luggage count clamped to 0..8 and clears the current quote.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class OptionsSetLuggage(private val receiver: FlowController) : Function1<Int, Unit> {
    public override fun invoke(n: Int) {
        val activeValue = receiver
        activeValue.touch()
        while (true) {
            val expectedValue = activeValue.mutableState.value
            // For example, 12 becomes 8 and -1 becomes 0. The loop retries until compareAndSet
            // succeeds.
            if (activeValue.mutableState.compareAndSet(expectedValue, expectedValue.copy(luggage = n.coerceIn(0, 8), quote = null))) {
                break
            }
        }
    }
}
