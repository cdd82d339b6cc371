/*
 * Exposes the bound FlowController's startLookup as a no-argument function value.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
private class WelcomeStartLookupRef1(receiver: Any) :
    FunctionReferenceImpl(0, receiver, FlowController::class.java, "startLookup", "startLookup()V", 0),
    Function0<Any?> {
    /**
     * Invoke yields Unit, which fits the Any? return type of Function0.
     */
    override fun invoke() { (receiver as FlowController).startLookup() }
}
