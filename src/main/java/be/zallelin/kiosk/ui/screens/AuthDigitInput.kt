/*
 * Appends one keypad digit to the auth entry inside a single atomic state update, clearing notice,
 * error and the wrong flag. Characters outside '0'..'9' are ignored.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController
import kotlinx.coroutines.flow.update

internal class AuthDigitInput(private val controller: WizardController) : (Char) -> Unit {
    override fun invoke(p1: Char) {
        if (p1 in '0'..'9') {
            controller.mutableState.update {
                // The entered PIN holds at most 8 digits
                if (it.auth.entry.length < 8) {
                    it.copy(
                        notice = null,
                        error = null,
                        auth = it.auth.copy(entry = it.auth.entry + p1, wrong = false)
                    )
                } else {
                    // Returning the same state unchanged means a ninth press on an 8-digit entry
                    // has no effect.
                    it
                }
            }
        }
    }
}
