package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.AdminController
import be.zallelin.kiosk.kiosk.WizardController

/**
 * Starts a test print from the admin overlay (an [AdminController]; PrinterTestPrintAction makes
 * the same call) or from the wizard's printer step (a [WizardController]). It changes no state
 * itself.
 */
class TestPrintAction private constructor(
    private val controller: Any,
) : () -> Unit {
    constructor(controller: AdminController) : this(controller as Any)

    constructor(controller: WizardController) : this(controller as Any)

    override fun invoke() {
        when (val controller = controller) {
            is AdminController -> controller.testPrint()
            is WizardController -> controller.testPrint()
        }
    }
}
