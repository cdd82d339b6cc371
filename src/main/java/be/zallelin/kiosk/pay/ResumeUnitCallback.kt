/*
 * Ends a suspended Terminal call that yields no value. A TerminalException reaching onFailure is
 * discarded, so the waiting coroutine carries on exactly as after success.
 */
package be.zallelin.kiosk.pay

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CancellableContinuation

// Resumes with Unit on both success and failure.
class ResumeUnitCallback(
    private val manager: StripeTapAdapter,
    private val continuation: CancellableContinuation<Unit>,
) : Callback {
    override fun onSuccess() = manager.resumeIfActive(continuation, Result.success(Unit))
    override fun onFailure(e: TerminalException) = manager.resumeIfActive(continuation, Result.success(Unit))
}
