/*
 * Closes the wizard via controller.close after a failed load.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController

internal class LoadFailedCloseAction(private val controller: WizardController) : () -> Unit {
    override fun invoke() = controller.close()
}
