/*
 * Print screen action that forwards straight to FlowController.printAgain() with no checks.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class PrintAgain(private val receiver: FlowController) : () -> Unit {

  override fun invoke() = receiver.printAgain()

}
