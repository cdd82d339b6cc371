package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController
import kotlinx.coroutines.flow.update

private class PinDigitInput(private val controller: WizardController) : (Char) -> Unit {
    override fun invoke(p1: Char) {
        // Non-digits are ignored; each accepted digit clears the notice and the error.
        if (p1 in '0'..'9') {
            controller.mutableState.update {
                // While confirming, digits go to the confirmation; each PIN holds at most 8 digits
                if (it.confirming) {
                    if (it.confirmPin.length < 8) {
                        it.copy(notice = null, error = null, confirmPin = it.confirmPin + p1)
                    } else {
                        // A full PIN returns the same state, so the update changes nothing.
                        it
                    }
                } else if (it.newPin.length < 8) {
                    it.copy(notice = null, error = null, newPin = it.newPin + p1)
                } else {
                    it
                }
            }
        }
    }
}
