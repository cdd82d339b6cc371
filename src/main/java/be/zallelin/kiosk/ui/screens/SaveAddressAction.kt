/*
 * Leaves address editing and saves the trimmed draft through savePrinter, wrapped in a
 * ConfigUpdater with 0 as second argument.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.AdminController
import be.zallelin.kiosk.kiosk.ConfigUpdater
import kotlinx.coroutines.flow.update

class SaveAddressAction(
    private val controller: AdminController,
) : () -> Unit {
    override fun invoke() {
        // The draft is read before editing ends, so " abc " is saved as "abc".
        val draft = controller.stateFlow.value.addressDraft.trim()
        controller.stateFlow.update { it.copy(editingAddress = false) }
        controller.savePrinter(ConfigUpdater(draft, 0))
    }
}
