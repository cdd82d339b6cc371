/*
 * Wraps AdminController.close as a no-argument function value for the PIN screen.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.AdminController

class PinCloseAction(
    private val controller: AdminController,
) : () -> Unit {
    override fun invoke() = controller.close()
}
