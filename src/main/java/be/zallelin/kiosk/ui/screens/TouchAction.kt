/*
 * Adapts the controller's touch method into a no-argument function object.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class TouchAction(private val receiver: FlowController) : () -> Unit {
    override fun invoke() {
        return receiver.touch()
    }
}
