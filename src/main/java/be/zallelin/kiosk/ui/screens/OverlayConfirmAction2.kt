/*
 * Calls AdminController.confirmed when invoked, taking no arguments and returning nothing.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.AdminController

class OverlayConfirmAction2(
    private val controller: AdminController,
) : () -> Unit {
    override fun invoke() = controller.confirmed()
}
