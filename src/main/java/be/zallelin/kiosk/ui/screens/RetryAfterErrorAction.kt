package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import kotlinx.coroutines.flow.update

internal class RetryAfterErrorAction(
  private val receiver: FlowController
) : () -> Unit {
    override fun invoke() {
        var pendingAction: (() -> Unit)?

        receiver.touch()
        // Take the pending retry before clearing the error state, then run it.
        pendingAction = receiver.pendingRetry
        // Cleared before the invoke, so the action runs at most once and any value it sets stays.
        receiver.pendingRetry = null
        receiver.mutableState.update {
              it.copy(error = null)
            }

        // When nothing is pending, only touch and the booking reset happen.
        if (pendingAction != null) {
            pendingAction.invoke()
        }
    }
}
