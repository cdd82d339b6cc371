/*
 * Each invocation delegates to dismissError, just as DismissErrorAction does, and it holds no
 * state.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class DismissErrorAltAction(private val receiver: FlowController) : () -> Unit {
    override fun invoke() {
        return receiver.dismissError()
    }
}
