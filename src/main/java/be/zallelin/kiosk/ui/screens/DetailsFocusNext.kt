/*
 * Moves focus to the visible passenger field after the active one, or to null after the last
 * field.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController

internal class DetailsFocusNext(private val receiver: FlowController) : Function0<Unit> {
    public override fun invoke() {
        val fields = receiver.visiblePassengerFields()
        // A null or hidden active field gives indexOf -1, so focus goes to index 0, the first
        // field.
        receiver.setFocusedField(fields.getOrNull(fields.indexOf(receiver.state.activeField) + 1))
    }
}
