package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

/**
 * Confirmation screen action that hands straight to reset() with no state check.
 */
internal class ConfirmationFinishFirst(private val receiver: FlowController) : () -> Unit {

  override fun invoke() = receiver.reset()

}
