package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

/**
 * Ride screen action that ends the flow through reset() with no check.
 */
internal class RideFinish(private val receiver: FlowController) : () -> Unit {

  override fun invoke() = receiver.reset()

}
