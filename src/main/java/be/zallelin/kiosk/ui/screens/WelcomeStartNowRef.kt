package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.Mode
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
private class WelcomeStartNowRef(receiver: Any) :
    FunctionReferenceImpl(0, receiver, FlowController::class.java, "startNow", "startNow()V", 0),
    Function0<Unit> {
    override fun invoke() {
        val c = receiver as FlowController
        // Checks the current config without first pulling configFlow, unlike startOrder.
        if (!c.config.modes.nowEnabled) return
        c.startFlow(Mode.NOW)
    }
}
