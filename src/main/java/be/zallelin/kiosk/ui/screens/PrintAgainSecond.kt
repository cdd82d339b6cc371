/*
 * Second print action, making the same printAgain() call as PrintAgain.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class PrintAgainSecond(private val receiver: FlowController) : () -> Unit {

  override fun invoke() = receiver.printAgain()

}
