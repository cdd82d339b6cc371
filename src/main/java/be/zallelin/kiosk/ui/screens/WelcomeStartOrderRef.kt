package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.FlowState
import be.zallelin.kiosk.flow.Mode
import be.zallelin.kiosk.flow.Step
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
private class WelcomeStartOrderRef(receiver: Any) :
    FunctionReferenceImpl(0, receiver, FlowController::class.java, "startOrder", "startOrder()V", 0),
    Function0<Unit> {
    override fun invoke() {
        val c = receiver as FlowController
        // Apply whatever config is published before the mode choice runs.
        c.mutableConfig.value = c.configFlow.value
        val now = c.config.modes.nowEnabled
        val prebook = c.config.modes.prebookEnabled
        // Both modes enabled means the user picks one with mode cleared. Only one enabled skips
        // the choice. Neither means nothing happens, not even touch().
        if (now && prebook) {
            c.touch()
            c.mutableState.value = FlowState(step = Step.MODE, lang = c.state.lang, mode = null)
        } else if (now) {
            c.startFlow(Mode.NOW)
        } else if (prebook) {
            c.startFlow(Mode.PREBOOK)
        }
    }
}
