/*
 * Enters address editing and seeds the draft from the current printer address, or from an empty
 * string when that address is null.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.AdminController
import kotlinx.coroutines.flow.update

class EditAddressAction(
    private val controller: AdminController,
) : () -> Unit {
    override fun invoke() = controller.stateFlow.update {
        it.copy(editingAddress = true, addressDraft = it.printer.address.orEmpty())
    }
}
