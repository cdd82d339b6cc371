/*
 * Opens the cancel confirmation instead of cancelling the booking directly.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

import kotlinx.coroutines.flow.update

internal class RideCancel(private val receiver: FlowController) : () -> Unit {

  override fun invoke() {
    receiver.touch()
    // touch() runs first, so even presses that canCancelBooking refuses still reach it.
    if (!receiver.canCancelBooking(receiver.state)) return
    receiver.mutableState.update { it.copy(cancelConfirm = true) }
  }

}
