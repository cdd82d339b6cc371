/*
 * Binds a FlowController so that invoking this no-argument function calls its startPrebook.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
private class WelcomeStartPrebookRef1(receiver: Any) :
    FunctionReferenceImpl(0, receiver, FlowController::class.java, "startPrebook", "startPrebook()V", 0),
    Function0<Any?> {
    /**
     * Invoke returns Unit, which satisfies the Function0<Any?> result type.
     */
    override fun invoke() { (receiver as FlowController).startPrebook() }
}
