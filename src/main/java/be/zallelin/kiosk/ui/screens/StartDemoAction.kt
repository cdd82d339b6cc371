/*
 * Starts pairing with the fixed code "DEMO-DEMO" and null as second argument.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.SetupController

class StartDemoAction(
    private val controller: SetupController,
) : () -> Unit {
    override fun invoke() = controller.pairWith("DEMO-DEMO", null)
}
