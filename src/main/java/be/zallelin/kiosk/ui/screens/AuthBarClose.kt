/*
 * Closes the wizard through controller.close, as a callback that takes no arguments.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController

internal class AuthBarClose(private val controller: WizardController) : () -> Unit {
    override fun invoke() {
        controller.close()
    }
}
