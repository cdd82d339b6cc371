/*
 * A function object whose every invocation delegates straight to the controller's dismissError.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class DismissErrorAction(private val receiver: FlowController) : () -> Unit {
    override fun invoke() {
        return receiver.dismissError()
    }
}
