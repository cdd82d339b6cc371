/*
 * Hands controller.updateDraft the value that v_2 builds from 26, keeping no state.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.lazy.v_2
import be.zallelin.kiosk.kiosk.WizardController

internal class ToggleClockAction(private val controller: WizardController) : () -> Unit {
    override fun invoke() = controller.updateDraft(v_2(26))
}
