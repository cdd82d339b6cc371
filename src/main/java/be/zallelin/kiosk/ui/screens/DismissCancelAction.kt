package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import kotlinx.coroutines.flow.update

internal class DismissCancelAction(private val receiver: FlowController) : () -> Unit {
    override fun invoke() {
        // Calls touch first, then clears selectedIndex to null and keeps the other fields.
        receiver.touch()
        return receiver.mutableState.update
            {
              it.copy(selectedIndex = null)
            }
    }
}
