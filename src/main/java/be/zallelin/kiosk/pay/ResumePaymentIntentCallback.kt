/*
 * Bridges a Terminal PaymentIntentCallback to a suspended coroutine. Success resumes the
 * continuation with the PaymentIntent, and failure resumes it with the TerminalException as a
 * failed Result. Both paths go through manager.resumeIfActive.
 */
package be.zallelin.kiosk.pay

import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CancellableContinuation

class ResumePaymentIntentCallback(
    private val manager: StripeTapAdapter,
    private val continuation: CancellableContinuation<PaymentIntent>,
) : PaymentIntentCallback {
    override fun onSuccess(paymentIntent: PaymentIntent) = manager.resumeIfActive(continuation, Result.success(paymentIntent))
    override fun onFailure(e: TerminalException) = manager.resumeIfActive(continuation, Result.failure(e))
}
