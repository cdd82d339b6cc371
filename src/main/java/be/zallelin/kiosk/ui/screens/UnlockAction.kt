/*
 * Wraps AdminController.unlock as a no-argument function value for UI callbacks.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.AdminController

class UnlockAction(
    private val controller: AdminController,
) : () -> Unit {
    override fun invoke() = controller.unlock()
}
