/*
 * Turns an integer kind into one draft update on the wizard controller. Each call builds one
 * action object from the stored text and passes it to updateDraft.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.ConfigUpdater
import be.zallelin.kiosk.kiosk.ItemMoveOrRegister
import be.zallelin.kiosk.kiosk.StateActions
import be.zallelin.kiosk.kiosk.WizardController

class KioskActionThunk(
    val owner: WizardController,
    val text: String,
    val kind: Int
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override operator fun invoke() {
        // Kinds 0, 3, 7 and any other value build StateActions. Kinds 1, 2 and 6 build
        // ConfigUpdater with a fixed number. Kinds 4 and 5 differ only in ItemMoveOrRegister's
        // flag.
        when (kind) {
            0 -> owner.updateDraft(StateActions(text, owner))
            1 -> owner.updateDraft(ConfigUpdater(text, 5))
            2 -> owner.updateDraft(ConfigUpdater(text, 13))
            3 -> owner.updateDraft(StateActions(owner, text, 2))
            4 -> owner.updateDraft(ItemMoveOrRegister(text, true))
            5 -> owner.updateDraft(ItemMoveOrRegister(text, false))
            6 -> owner.updateDraft(ConfigUpdater(text, 8))
            7 -> owner.updateDraft(StateActions(owner, text, 6))
            else -> owner.updateDraft(StateActions(owner, text, 5))
        }
    }
}
