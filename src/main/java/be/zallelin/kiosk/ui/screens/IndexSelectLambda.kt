/*
 * Converts a chosen position in one of two provider lists into a StateActions draft update on the
 * controller.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.StateActions
import be.zallelin.kiosk.kiosk.WizardState
import be.zallelin.kiosk.kiosk.WizardController
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Turns a list index into a draft update. Kind 0 reads qrProviders with code 3, and any other
 * kind reads tapProviders with code 4.
 */
class IndexSelectLambda(
    @JvmField val screen: WizardController,
    @JvmField val state: WizardState,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(index: Any?) {
        // The argument must be a boxed Int, and any other type throws at this cast; an index
        // outside the chosen list throws at get.
        val invocation = (index as Int)

        when (kind) {
            0 -> {
                // Providers are read from the state captured at construction, not from the
                // controller's current state.
                screen.updateDraft(
                    StateActions(
                        screen,
                        state.options.qrProviders.get(invocation) as String,
                        3
                    )
                )
            }
            else -> {
                screen.updateDraft(
                    StateActions(
                        screen,
                        state.options.tapProviders.get(invocation) as String,
                        4
                    )
                )
            }
        }
    }
}
