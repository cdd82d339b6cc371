/*
 * Both methods return Unit at once, so a TerminalException passed to onFailure is dropped without
 * logging or rethrowing.
 */
package be.zallelin.kiosk.pay

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException

/** Callback that ignores both outcomes. */
class NoOpCallback : Callback {
    override fun onSuccess() = Unit
    override fun onFailure(e: TerminalException) = Unit
}
