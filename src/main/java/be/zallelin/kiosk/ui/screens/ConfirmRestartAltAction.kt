package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

/**
 * Same effect as ConfirmRestartAction, since both call reset() on the controller.
 */
internal class ConfirmRestartAltAction(private val receiver: FlowController) : () -> Unit {
    override fun invoke() {
        return receiver.reset()
    }
}
