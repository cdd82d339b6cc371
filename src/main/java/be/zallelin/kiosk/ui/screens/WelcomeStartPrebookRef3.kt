package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.Mode
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
private class WelcomeStartPrebookRef3(receiver: Any) :
    FunctionReferenceImpl(0, receiver, FlowController::class.java, "startPrebook", "startPrebook()V", 0),
    Function0<Unit> {
    override fun invoke() {
        val c = receiver as FlowController
        // Same guard as Ref1: disabled prebooking returns before startFlow, with no state change.
        if (!c.config.modes.prebookEnabled) return
        c.startFlow(Mode.PREBOOK)
    }
}
