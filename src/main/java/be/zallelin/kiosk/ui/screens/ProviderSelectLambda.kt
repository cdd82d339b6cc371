/*
 * Routes one value to the controller by kind: a Feature becomes a WizardStateMapper update, text
 * fills the field being edited, and a string becomes a StateActions update with code 4.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.StateActions
import be.zallelin.kiosk.kiosk.WizardController
import be.zallelin.kiosk.kiosk.WizardStateMapper
import kotlin.jvm.functions.Function1

class ProviderSelectLambda(
    @JvmField val controller: WizardController,
    @JvmField val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        var invocation = value
        return when (this.kind) {
            0 -> {
                // Kind 0 needs a WizardController.Feature, and another type throws at the cast.
                controller.updateDraft(WizardStateMapper(invocation as WizardController.Feature, 2))
            }

            1 -> {
                // Typed text goes to the field being edited; with none open it is dropped.
                controller.currentState().editingText?.let { controller.setFieldText(it, invocation as String) } ?: Unit
            }

            // Kind 2 and every other kind build the same update from a String.
            2 -> {
                controller.updateDraft(StateActions(controller, invocation as String, 4))
            }

            else -> {
                controller.updateDraft(StateActions(controller, invocation as String, 4))
            }
        }
    }
}
