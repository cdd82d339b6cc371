/*
 * Advances the wizard via controller.next when the bar's next control is used.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController

internal class WizardBarNextAction(private val controller: WizardController) : () -> Unit {
    override fun invoke() = controller.next()
}
