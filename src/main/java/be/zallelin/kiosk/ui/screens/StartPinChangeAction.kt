/*
 * Enters PIN-change mode by setting changingPin and emptying pinNew and pinRepeat. Resetting
 * pinConfirming makes the next digits go to the new PIN first.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController
import kotlinx.coroutines.flow.update

internal class StartPinChangeAction(private val controller: WizardController) : () -> Unit {
    override fun invoke() {
        controller.mutableState.update {
            it.copy(
                notice = null,
                error = null,
                changingPin = true,
                pinNew = "",
                pinRepeat = "",
                pinConfirming = false
            )
        }
    }
}
