/*
 * Closes the wizard via controller.close from the header's close control.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController

internal class WizardHeaderCloseAction(private val controller: WizardController) : () -> Unit {
    override fun invoke() = controller.close()
}
