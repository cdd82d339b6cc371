/*
 * Wraps AdminController.openPrinter as a no-argument function value for UI callbacks.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.AdminController

class OpenPrinterAction(
    private val controller: AdminController,
) : () -> Unit {
    override fun invoke() = controller.openPrinter()
}
