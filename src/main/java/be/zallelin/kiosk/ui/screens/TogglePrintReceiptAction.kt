/*
 * Acts as a no-argument callback that, on each call, hands the controller's updateDraft a
 * SettingsToggle built from the fixed argument 27, reading no state.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.lazy.SettingsToggle
import be.zallelin.kiosk.kiosk.WizardController

internal class TogglePrintReceiptAction(private val controller: WizardController) : () -> Unit {
    override fun invoke() = controller.updateDraft(SettingsToggle(27))
}
