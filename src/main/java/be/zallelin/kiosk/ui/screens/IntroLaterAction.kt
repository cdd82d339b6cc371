/*
 * Closes the wizard via controller.close when the intro is postponed.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController

internal class IntroLaterAction(private val controller: WizardController) : () -> Unit {
    override fun invoke() = controller.close()
}
