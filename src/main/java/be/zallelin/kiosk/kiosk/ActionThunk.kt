/*
 * Runs one of two fixed actions, chosen by kind, against an owner that is cast to the controller
 * type that action needs.
 */
package be.zallelin.kiosk.kiosk

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ActionThunk(
    private val kind: Int,
    private val owner: Any,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val controller = owner as WizardController
            // PRINTING is set before the launch, so runTestPrint starts with the updated state.
            controller.mutableState.update { it.copy(testPrint = TestPrint.PRINTING) }
            controller.scope.launch { controller.runTestPrint() }
            Unit
        }
        else -> (owner as SetupController).state.value.serverUrl
    }
}
