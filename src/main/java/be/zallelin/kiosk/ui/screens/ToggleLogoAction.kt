/*
 * Saves printer settings through AdminController.savePrinter, passing whatever v_2(20) returns,
 * and takes no arguments.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.lazy.v_2
import be.zallelin.kiosk.kiosk.AdminController

class ToggleLogoAction(
    private val controller: AdminController,
) : () -> Unit {
    override fun invoke() = controller.savePrinter(
        v_2(20)
    )
}
