/*
 * Payment screen action that forwards to FlowController.leavePayment() with no state check.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class PaymentLeave(private val receiver: FlowController) : () -> Unit {

  override fun invoke() = receiver.leavePayment()

}
