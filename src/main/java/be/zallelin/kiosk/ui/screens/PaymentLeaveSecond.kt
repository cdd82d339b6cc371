/*
 * Second payment leave action, making the same leavePayment() call as PaymentLeave.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class PaymentLeaveSecond(private val receiver: FlowController) : () -> Unit {

  override fun invoke() = receiver.leavePayment()

}
