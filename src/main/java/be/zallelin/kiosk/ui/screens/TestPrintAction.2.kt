package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController

/**
 * Delegates to controller.testPrint; this class changes no state itself.
 */
private class TestPrintAction(private val controller: WizardController) : () -> Unit {
    override fun invoke() = controller.testPrint()
}
