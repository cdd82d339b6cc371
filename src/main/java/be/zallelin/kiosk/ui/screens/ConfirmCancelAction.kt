/*
 * A no-argument function object whose every invocation simply forwards to confirmCancel on the
 * controller.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class ConfirmCancelAction(private val receiver: FlowController) : () -> Unit {
    override fun invoke() {
        return receiver.confirmCancel()
    }
}
