package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController

/**
 * Delegates to controller.begin and keeps no state of its own.
 */
private class IntroBeginAction(private val controller: WizardController) : () -> Unit {
    override fun invoke() = controller.begin()
}
