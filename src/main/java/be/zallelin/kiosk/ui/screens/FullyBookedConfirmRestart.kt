package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

/**
 * Restart action for the fully booked screen; it only calls reset() on the controller.
 */
internal class FullyBookedConfirmRestart(private val receiver: FlowController) : Function0<Unit> {
    public override fun invoke() {
        receiver.reset()
    }
}
