package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController
import kotlinx.coroutines.flow.update

private class PinDeleteAction(private val controller: WizardController) : () -> Unit {
    override fun invoke() {
        controller.mutableState.update {
            // Backspace removes confirmation digits first, before any step back to the new PIN.
            if (it.confirming && it.confirmPin.isNotEmpty()) {
                it.copy(notice = null, error = null, confirmPin = it.confirmPin.dropLast(1))
            } else if (it.confirming) {
                // Empty confirmation: return to entering the new PIN
                it.copy(notice = null, error = null, confirming = false)
            } else {
                // dropLast on an empty new PIN leaves it empty, so this is harmless.
                it.copy(notice = null, error = null, newPin = it.newPin.dropLast(1))
            }
        }
    }
}
