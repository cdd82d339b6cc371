/*
 * Wraps AdminController.submitPin as a no-argument function value for UI callbacks.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.AdminController

class PinSubmitAction(
    private val controller: AdminController,
) : () -> Unit {
    override fun invoke() = controller.submitPin()
}
