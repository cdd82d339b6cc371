/*
 * Second top bar restart action, making the same requestRestart() call as TopBarRestartFirst.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class TopBarRestartSecond(private val receiver: FlowController) : () -> Unit {

  override fun invoke() = receiver.requestRestart()

}
