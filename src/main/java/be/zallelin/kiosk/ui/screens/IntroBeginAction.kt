package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController
import be.zallelin.kiosk.kiosk.WizardStep

/**
 * Starts the wizard fresh from the intro (controller.goToStep at the first step) and keeps no state of its own.
 */
internal class IntroBeginAction(private val controller: WizardController) : () -> Unit {
    override fun invoke() = controller.goToStep(WizardStep.NAME)
}
