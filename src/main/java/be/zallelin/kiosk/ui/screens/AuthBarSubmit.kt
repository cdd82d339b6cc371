/*
 * Submits the typed auth entry as the admin PIN once it has at least 4 digits and nothing is
 * loading or saving. It then clears the entry, and either retries loading or resets auth.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardAuth
import be.zallelin.kiosk.kiosk.WizardController
import kotlinx.coroutines.flow.update

internal class AuthBarSubmit(private val controller: WizardController) : () -> Unit {
    override fun invoke() = run {
        val entry = controller.currentState().auth.entry
        // An entry of "123" fails the length check, so pressing submit changes nothing.
        if (entry.length >= 4 && !controller.currentState().loading && !controller.currentState().saving) {
            // adminPin is assigned before retryLoad runs.
            controller.adminPin = entry
            controller.mutableState.update { it.copy(notice = null, auth = it.auth.copy(entry = "")) }
            if (!controller.currentState().loaded) {
                controller.retryLoad()
            } else {
                controller.mutableState.update { it.copy(notice = null, error = null, auth = WizardAuth()) }
            }
        }
    }
}
