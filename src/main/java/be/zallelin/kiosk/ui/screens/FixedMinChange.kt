package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.lazy.u_2
import be.zallelin.kiosk.kiosk.WizardController

/**
 * Forwards the chosen value to controller.updateDraft, with the second argument always 2.
 */
internal class FixedMinChange(private val controller: WizardController) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        controller.updateDraft(u_2(p1, 2))
    }
}
