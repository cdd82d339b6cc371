/*
 * Clears the setup busy flag, then flips whether the advanced section is open.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.SetupController
import kotlinx.coroutines.flow.update

class ToggleAdvancedAction(
    private val controller: SetupController,
) : () -> Unit {
    override fun invoke() {
        // Busy is cleared both when opening and when closing.
        controller.setBusy(false)
        controller.state.update { it.copy(advancedOpen = !it.advancedOpen) }
    }
}
