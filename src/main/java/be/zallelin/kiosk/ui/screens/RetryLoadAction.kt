/*
 * Asks the controller to retry loading through controller.retryLoad when invoked.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController

internal class RetryLoadAction(private val controller: WizardController) : () -> Unit {
    override fun invoke() = controller.retryLoad()
}
