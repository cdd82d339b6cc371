package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.PayState
import be.zallelin.kiosk.flow.Step

import kotlinx.coroutines.flow.update

internal class PaymentRetry(private val receiver: FlowController) : () -> Unit {

  override fun invoke() {
    receiver.touch()
    // Acts only when the payment has failed and a method is still set.
    val failed = receiver.state.pay as? PayState.Failed ?: return
    val method = receiver.state.method ?: return
    // An expired quote goes back to the summary and is requested again instead of retrying the payment.
    val quote = receiver.state.quote
    if (quote != null && receiver.isQuoteExpired(quote)) {
      // Pay is reset to None so the summary shows no failed payment.
      receiver.mutableState.update { it.copy(step = Step.SUMMARY, pay = PayState.None) }
      receiver.requestQuote()
      return
    }
    // Tells startCardPayment whether the failure was a network error.
    receiver.startCardPayment(method, failed.error == ErrorCode.NETWORK)
  }

}
