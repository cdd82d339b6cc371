package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.StateActions
import be.zallelin.kiosk.kiosk.WizardState
import be.zallelin.kiosk.kiosk.WizardViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Turns a list index into a dispatched action. Kind 0 reads providers with code 3, and any other
 * kind reads alternateProviders with code 4.
 */
class IndexSelectLambda(
    @JvmField val screen: WizardViewModel,
    @JvmField val state: WizardState,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(index: Any?) {
        // The index must fall within the chosen list, or the lookup throws.
        val invocation = (index as Int)

        when (kind) {
            0 -> {
                screen.dispatch(
                    StateActions(
                        screen,
                        state.options.providers.get(invocation) as String,
                        3
                    )
                )
            }
            else -> {
                screen.dispatch(
                    StateActions(
                        screen,
                        state.options.alternateProviders.get(invocation) as String,
                        4
                    )
                )
            }
        }
    }
}
