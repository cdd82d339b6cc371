/*
 * Removes the last character of the lookup code and clears any lookup error on each accepted
 * press.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

import kotlinx.coroutines.flow.update

internal class LookupCodeDelete(private val receiver: FlowController) : () -> Unit {

  override fun invoke() {
    receiver.touch()
    // Presses are ignored while a lookup is busy, and dropLast on an empty code leaves it empty.
    if (!receiver.state.lookupBusy) {
      receiver.mutableState.update { it.copy(lookupCode = it.lookupCode.dropLast(1), lookupError = null) }
    }
  }

}
