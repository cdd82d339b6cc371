/*
 * Removes the last PIN digit from whichever controller the action was built with, clearing the
 * wrong-PIN flag or error message at the same time.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.AdminController
import be.zallelin.kiosk.kiosk.WizardController
import kotlinx.coroutines.flow.update

/**
 * The PIN backspace of the admin overlay (an [AdminController]) and of the wizard's PIN step (a
 * [WizardController]).
 */
class PinDeleteAction private constructor(
    private val controller: Any,
) : () -> Unit {
    /**
     * Only these two constructors reach the private one, so one branch of the when below always
     * matches.
     */
    constructor(controller: AdminController) : this(controller as Any)

    constructor(controller: WizardController) : this(controller as Any)

    override fun invoke() {
        when (val controller = controller) {
            is AdminController -> {
                // While a PIN check is running, the entry is left unchanged.
                if (controller.stateFlow.value.verifying) return
                controller.stateFlow.update {
                    it.copy(
                        pinEntry = it.pinEntry.dropLast(1),
                        pinWrong = false,
                    )
                }
            }
            is WizardController -> controller.mutableState.update {
                // In the confirm step the repeat copy is trimmed first, so pinRepeat "12" becomes
                // "1".
                if (it.pinConfirming && it.pinRepeat.isNotEmpty()) {
                    it.copy(error = null, pinRepeat = it.pinRepeat.dropLast(1))
                } else if (it.pinConfirming) {
                    // Empty confirmation: return to entering the new PIN
                    it.copy(error = null, pinConfirming = false)
                } else {
                    // dropLast on an empty pinNew leaves it empty, so extra presses only clear the
                    // error.
                    it.copy(error = null, pinNew = it.pinNew.dropLast(1))
                }
            }
        }
    }
}
