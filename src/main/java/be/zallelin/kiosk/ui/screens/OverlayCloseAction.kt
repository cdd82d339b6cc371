/*
 * Calls AdminController.close when invoked, taking no arguments and returning nothing.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.AdminController

class OverlayCloseAction(
    private val controller: AdminController,
) : () -> Unit {
    override fun invoke() = controller.close()
}
