/*
 * Adapts the controller's back() call into a no-argument callback a screen can hold.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class PayMethodGoBack(private val receiver: FlowController) : Function0<Unit> {
    public override fun invoke() {
        receiver.back()
    }
}
