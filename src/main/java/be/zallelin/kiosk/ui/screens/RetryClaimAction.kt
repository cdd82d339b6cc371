package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.SetupController

/**
 * Ask the checker to run again. If its state no longer reads supported,
 * the checker is re-armed instead.
 */
class RetryClaimAction(
    private val controller: SetupController,
) : () -> Unit {
    override fun invoke() {
        if (!controller.checker.stateFlow.value.supported) {
            controller.checker.reset()
            return
        }
        // trySend does not suspend; if the event cannot be accepted at once, this retry is
        // dropped.
        controller.checker.events.trySend(Unit)
    }
}
