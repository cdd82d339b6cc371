package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import kotlinx.coroutines.flow.update

internal class DismissCancelAction(private val receiver: FlowController) : () -> Unit {
    override fun invoke() {
        // Calls touch first, then clears cancelConfirm and keeps the other fields.
        receiver.touch()
        return receiver.mutableState.update {
              it.copy(cancelConfirm = false)
            }
    }
}
