/*
 * Invoking it atomically copies the controller's state with restartConfirm set false; unlike
 * DismissCancelAction, it never calls touch.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import kotlinx.coroutines.flow.update

internal class DismissRestartAction(private val receiver: FlowController) : () -> Unit {
    override fun invoke() {
        return receiver.mutableState.update {
              it.copy(restartConfirm = false)
            }
    }
}
