/*
 * Removes the last digit of the auth entry and clears notice and the wrong flag in one update. An
 * empty entry stays empty.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController
import kotlinx.coroutines.flow.update

internal class AuthDeleteAction(private val controller: WizardController) : () -> Unit {
    override fun invoke() {
        controller.mutableState.update {
            it.copy(notice = null, auth = it.auth.copy(entry = it.auth.entry.dropLast(1), wrong = false))
        }
    }
}
