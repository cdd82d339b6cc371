package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

/**
 * Confirm action of the start-over dialog: calls reset() on the controller; it keeps no state of its own between invocations.
 */
internal class ConfirmRestartAction(private val receiver: FlowController) : () -> Unit {
    override fun invoke() {
        return receiver.reset()
    }
}
