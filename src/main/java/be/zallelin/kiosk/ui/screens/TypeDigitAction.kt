/*
 * Appends the given string to the text of the field being edited via setFieldText, so "12" plus
 * "3" gives "123". Nothing happens without editingText.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController

internal class TypeDigitAction(private val controller: WizardController) : (String) -> Unit {
    override fun invoke(p1: String) {
        val field = controller.currentState().editingText ?: return
        controller.setFieldText(field, WizardController.fieldText(field, controller.currentState()) + p1)
    }
}
