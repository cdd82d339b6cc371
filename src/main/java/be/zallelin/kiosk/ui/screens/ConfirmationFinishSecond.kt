package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

/**
 * Second confirmation screen action; same reset() call as ConfirmationFinishFirst.
 */
internal class ConfirmationFinishSecond(private val receiver: FlowController) : () -> Unit {

  override fun invoke() = receiver.reset()

}
