/*
 * Lookup screen back action that forwards straight to FlowController.back() with no checks.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class LookupBack(private val receiver: FlowController) : () -> Unit {

  override fun invoke() = receiver.back()

}
