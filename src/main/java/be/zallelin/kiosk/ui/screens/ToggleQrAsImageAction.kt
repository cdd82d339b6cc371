/*
 * Each call of this function object hands savePrinter a freshly built SettingsToggle(18) through
 * the controller.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.lazy.SettingsToggle
import be.zallelin.kiosk.kiosk.AdminController

class ToggleQrAsImageAction(
    private val controller: AdminController,
) : () -> Unit {
    override fun invoke() = controller.savePrinter(
        SettingsToggle(18)
    )
}
