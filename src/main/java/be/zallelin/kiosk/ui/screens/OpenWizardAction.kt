/*
 * Forwards the controller's pendingAction to onNotify, but only while the admin state shows the
 * menu screen.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.AdminController
import be.zallelin.kiosk.kiosk.AdminScreen

class OpenWizardAction(
    private val controller: AdminController,
) : () -> Unit {
    override fun invoke() {
        // On any other screen the call does nothing.
        if (controller.stateFlow.value.screen == AdminScreen.MENU) {
            controller.onNotify(controller.pendingAction)
        }
    }
}
