/*
 * Another no-argument wrapper that calls startLookup on the FlowController it was built with.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity of 0 matches Function0 and the parameterless startLookup signature given alongside it.
 */
@Suppress("FunctionName")
private class WelcomeStartLookupRef2(receiver: Any) :
    FunctionReferenceImpl(0, receiver, FlowController::class.java, "startLookup", "startLookup()V", 0),
    Function0<Any?> {
    override fun invoke() { (receiver as FlowController).startLookup() }
}
