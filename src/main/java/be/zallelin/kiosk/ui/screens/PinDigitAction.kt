/*
 * Appends one digit to the admin PIN entry and clears the wrong-PIN flag.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.AdminController
import kotlinx.coroutines.flow.update

class PinDigitAction(
    private val controller: AdminController,
) : (Char) -> Unit {
    override fun invoke(c: Char) {
        val prev = controller.stateFlow.value
        // Input is ignored while verifying or during a lockout.
        if (prev.verifying || prev.lockoutSeconds > 0) return
        // Caps the entry at eight digits, so a ninth press is dropped.
        if (prev.pinEntry.length >= 8) return
        // Non-digit characters are dropped.
        if (c !in '0'..'9') return
        controller.stateFlow.update {
            it.copy(
                pinEntry = it.pinEntry + c,
                pinWrong = false,
            )
        }
    }
}
