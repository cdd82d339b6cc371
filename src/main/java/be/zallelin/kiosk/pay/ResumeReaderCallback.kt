/*
 * Bridges a ReaderCallback to a suspended coroutine. The continuation holds Reader?, so
 * Result.success and Result.failure are typed as Result<Reader?> to match it. Both outcomes pass
 * through manager.resumeIfActive.
 */
package be.zallelin.kiosk.pay

import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CancellableContinuation

class ResumeReaderCallback(
    val manager: StripeTapAdapter,
    val continuation: CancellableContinuation<Reader?>,
) : ReaderCallback {
    override fun onSuccess(reader: Reader) =
        manager.resumeIfActive(continuation, Result.success<Reader?>(reader))
    override fun onFailure(e: TerminalException) =
        manager.resumeIfActive(continuation, Result.failure<Reader?>(e))
}
