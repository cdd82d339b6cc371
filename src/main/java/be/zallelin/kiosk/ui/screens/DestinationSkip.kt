/*
 * Sets the destination to NoDestination, but only when the configuration does not mark
 * destinations as required; otherwise it does nothing.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.NoDestination

internal class DestinationSkip(private val receiver: FlowController) : Function0<Unit> {
    public override fun invoke() {
        val activeValue = receiver
        if (!activeValue.config.value.destinations.required) {
            activeValue.setDestination(NoDestination)
        }
    }
}
