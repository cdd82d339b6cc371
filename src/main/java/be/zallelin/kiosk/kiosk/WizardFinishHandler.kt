package be.zallelin.kiosk.kiosk

import kotlinx.coroutines.launch

/** Finishes the wizard for kind 0, otherwise advances it to the next step. */
class WizardFinishHandler(
    val controller: WizardController,
    val kind: Int,
) : (WizardDraft) -> Unit {

    override fun invoke(draft: WizardDraft) {
        when (kind) {
            0 -> {
                val controller = controller
                // The reset happens at once, before finishPrefs is launched on the controller's
                // scope.
                controller.reset()
                controller.scope.launch { controller.finishPrefs() }
            }
            else -> controller.advance()
        }
    }
}
