/*
 * Routes one keypad digit into either the new PIN or its repeat, chosen by pinConfirming, inside
 * one atomic state update. Non-digits are ignored and notice and error are cleared.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController
import kotlinx.coroutines.flow.update

internal class PinDigitInput(private val controller: WizardController) : (Char) -> Unit {
    override fun invoke(p1: Char) {
        if (p1 in '0'..'9') {
            controller.mutableState.update {
                // While confirming, digits go to the confirmation; each PIN holds at most 8 digits
                if (it.pinConfirming) {
                    if (it.pinRepeat.length < 8) {
                        it.copy(notice = null, error = null, pinRepeat = it.pinRepeat + p1)
                    } else {
                        // A full repeat keeps its 8 digits, and the new PIN is left untouched.
                        it
                    }
                } else if (it.pinNew.length < 8) {
                    it.copy(notice = null, error = null, pinNew = it.pinNew + p1)
                } else {
                    // Reached only when not confirming and the new PIN already has 8 digits.
                    it
                }
            }
        }
    }
}
