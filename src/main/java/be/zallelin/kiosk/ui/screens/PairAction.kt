/*
 * Pairs using the code currently held in the setup state, passing null as the second argument.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.SetupController

class PairAction(
    private val controller: SetupController,
) : () -> Unit {
    override fun invoke() = controller.pairWith(controller.state.value.code, null)
}
