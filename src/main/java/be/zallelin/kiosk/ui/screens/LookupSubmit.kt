/*
 * Lookup screen submit action that forwards to FlowController.submitLookup() without any state
 * check.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class LookupSubmit(private val receiver: FlowController) : () -> Unit {

  override fun invoke() = receiver.submitLookup()

}
