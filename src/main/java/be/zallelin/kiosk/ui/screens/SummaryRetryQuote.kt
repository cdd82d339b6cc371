/*
 * Calls touch() first and then asks the controller for a new quote through requestQuote().
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class SummaryRetryQuote(private val receiver: FlowController) : Function0<Unit> {
    public override fun invoke() {
        val activeValue = receiver
        activeValue.touch()
        activeValue.requestQuote()
    }
}
