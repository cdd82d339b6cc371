/*
 * Steps the wizard back via controller.back when the bar's back control is used.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController

internal class WizardBarBackAction(private val controller: WizardController) : () -> Unit {
    override fun invoke() = controller.back()
}
