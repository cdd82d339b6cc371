/*
 * Appends one typed digit to the lookup code and clears any lookup error the previous attempt
 * left.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

import kotlinx.coroutines.flow.update

internal class LookupCodeDigit(private val receiver: FlowController) : (Char) -> Unit {

  override fun invoke(digit: Char) {
    receiver.touch()
    // Only '0' to '9' are taken, at most six characters, and never while busy, so a seventh digit
    // is dropped.
    if (digit in '0'..'9' && receiver.state.lookupCode.length < 6 && !receiver.state.lookupBusy) {
      receiver.mutableState.update { it.copy(lookupCode = it.lookupCode + digit, lookupError = null) }
    }
  }

}
