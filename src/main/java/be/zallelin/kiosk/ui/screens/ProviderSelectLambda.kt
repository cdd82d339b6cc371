package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.WizardController
import app.messages.LocalizedText
import kotlin.jvm.functions.Function1

/**
 * Passes one callback argument to the controller by kind. Kind 0 expects a feature, kind 1 text
 * input, and any other kind a selection.
 */
class ProviderSelectLambda(
    @JvmField val controller: LocalizedText,
    @JvmField val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        var invocation = value
        return when (this.kind) {
            0 -> {
                controller.onFeature(invocation as WizardController.Feature)
            }

            1 -> {
                controller.onInput((invocation as String) as String)
            }

            2 -> {
                controller.onSelect((invocation as String) as String)
            }

            else -> {
                controller.onSelect((invocation as String) as String)
            }
        }
    }
}
