/*
 * Calls touch() and then sets the search panel's open flag, but only when the configuration
 * enables free search.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class DestinationOpenSearch(private val receiver: FlowController) : Function0<Unit> {
    public override fun invoke() {
        val activeValue = receiver
        activeValue.touch()
        if (activeValue.config.value.destinations.freeSearch) {
            // The loop retries if the state changed between the read and compareAndSet, so that
            // updates made in between are not lost.
            while (true) {
                val expectedValue = activeValue.mutableState.value
                if (activeValue.mutableState.compareAndSet(expectedValue, expectedValue.copy(search = expectedValue.search.copy(open = true)))) {
                    break
                }
            }
        }
    }
}
