package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.AdminController

/**
 * Starts a test print; PrinterTestPrintAction makes the same controller call.
 */
class TestPrintAction(
    private val controller: AdminController,
) : () -> Unit {
    override fun invoke() = controller.testPrint()
}
