/*
 * Steps the wizard back via controller.back, the same call as WizardBarBackAction.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController

private class WizardBarSecondBackAction(private val controller: WizardController) : () -> Unit {
    override fun invoke() = controller.back()
}
