/*
 * Invoking this function object calls reset on the wrapped FlowController, nothing more.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class ConfirmRestartAction(private val receiver: FlowController) : () -> Unit {
    override fun invoke() {
        return receiver.reset()
    }
}
