/*
 * Removes the last digit of the account PIN entry, acting only while pay is PayState.AccountPin.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.PayState

import kotlinx.coroutines.flow.update

internal class PinDelete(private val receiver: FlowController) : () -> Unit {

  override fun invoke() {
    receiver.touch()
    val pin = receiver.state.pay as? PayState.AccountPin ?: return
    // The pay state is rebuilt with false as its second argument, and an empty entry stays empty.
    receiver.mutableState.update { it.copy(pay = PayState.AccountPin(pin.entry.dropLast(1), false)) }
  }

}
