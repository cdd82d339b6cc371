/*
 * Top bar action that forwards to FlowController.requestRestart() with no state check.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class TopBarRestartFirst(private val receiver: FlowController) : () -> Unit {

  override fun invoke() = receiver.requestRestart()

}
