/*
 * Deletes the last character of the field named by editingText through setFieldText. It returns
 * early when no field is being edited, and empty text stays empty.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController

internal class BackspaceAction(private val controller: WizardController) : () -> Unit {
    override fun invoke() {
        val field = controller.currentState().editingText ?: return
        controller.setFieldText(field, WizardController.fieldText(field, controller.currentState()).dropLast(1))
    }
}
