package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.AdminController
import kotlinx.coroutines.flow.update

class PinDeleteAction(
    private val controller: AdminController,
) : () -> Unit {
    override fun invoke() {
        // Deleting is blocked only while verifying; it still works during a lockout.
        if (controller.stateFlow.value.verifying) return
        // dropLast(1) on an empty entry leaves it empty, so extra presses are harmless.
        controller.stateFlow.update {
            it.copy(
                pinEntry = it.pinEntry.dropLast(1),
                pinWrong = false,
            )
        }
    }
}
