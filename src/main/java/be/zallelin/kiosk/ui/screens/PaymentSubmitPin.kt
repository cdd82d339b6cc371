/*
 * Submits the entered account PIN by creating a booking with it while pay is AccountPin.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.PayState

internal class PaymentSubmitPin(private val receiver: FlowController) : () -> Unit {

  override fun invoke() {
    receiver.touch()
    val pin = receiver.state.pay as? PayState.AccountPin ?: return
    // At least four digits are needed, and a press while a submit is running is ignored.
    if (pin.entry.length >= 4 && !receiver.state.submitting) {
      receiver.createBooking(pin = pin.entry)
    }
  }

}
