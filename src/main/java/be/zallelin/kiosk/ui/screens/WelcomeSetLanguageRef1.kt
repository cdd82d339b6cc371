/*
 * Wraps a FlowController as a one-argument function that passes each Lang on to its setLanguage.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.i18n.Lang
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class WelcomeSetLanguageRef1(receiver: Any) :
    FunctionReferenceImpl(1, receiver, FlowController::class.java, "setLanguage", "setLanguage(Lbe/zallelin/kiosk/i18n/Lang;)V", 0),
    Function1<Lang, Any?> {
    /**
     * The stored receiver is cast on every call, so a receiver that is not a FlowController throws
     * ClassCastException.
     */
    override fun invoke(p1: Lang) { (receiver as FlowController).setLanguage(p1) }
}
