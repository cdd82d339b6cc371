/*
 * Appends one digit to the account PIN entry, acting only while pay is PayState.AccountPin.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.PayState

import kotlinx.coroutines.flow.update

internal class PinDigit(private val receiver: FlowController) : (Char) -> Unit {

  override fun invoke(digit: Char) {
    receiver.touch()
    val pin = receiver.state.pay as? PayState.AccountPin ?: return
    // Only '0' to '9' are taken and the entry is capped at eight, so "12345678" plus '9' stays
    // unchanged.
    if (digit in '0'..'9' && pin.entry.length < 8) {
      receiver.mutableState.update { it.copy(pay = PayState.AccountPin(pin.entry + digit, false)) }
    }
  }

}
