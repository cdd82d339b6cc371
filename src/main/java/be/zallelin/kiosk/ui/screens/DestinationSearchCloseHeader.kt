/*
 * Adapts the controller's closeSearch() call into a no-argument callback for a second screen spot.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class DestinationSearchCloseHeader(private val receiver: FlowController) : Function0<Unit> {
    public override fun invoke() {
        receiver.closeSearch()
    }
}
