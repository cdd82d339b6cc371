package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.lazy.SettingsToggle
import be.zallelin.kiosk.kiosk.WizardController

/**
 * Passes the fixed argument 26 to SettingsToggle; nothing is read from state.
 */
internal class ToggleClockAction(private val controller: WizardController) : () -> Unit {
    override fun invoke() = controller.updateDraft(SettingsToggle(26))
}
