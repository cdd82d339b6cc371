/*
 * Stores a passenger count clamped between 1 and the configured maximum, and clears the quote.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import kotlin.ranges.coerceAtLeast

internal class OptionsSetPassengers(private val receiver: FlowController) : Function1<Int, Unit> {
    public override fun invoke(n: Int) {
        val activeValue = receiver
        activeValue.touch()
        while (true) {
            val expectedValue = activeValue.mutableState.value
            // The maximum is raised to at least 1, so coerceIn never gets an empty range. With
            // maxPassengers 0, any n becomes 1; with 4, n=6 becomes 4.
            if (activeValue.mutableState.compareAndSet(expectedValue, expectedValue.copy(passengers = n.coerceIn(1, activeValue.config.value.maxPassengers.coerceAtLeast(1)), quote = null))) {
                break
            }
        }
    }
}
