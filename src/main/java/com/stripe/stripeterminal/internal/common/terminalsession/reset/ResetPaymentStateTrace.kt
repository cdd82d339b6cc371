/*
 * Trace types for a payment-state reset: a start marker, and a result giving the skip flag and the
 * payment status before and after.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.reset

import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.PaymentStatus

internal sealed class ResetPaymentStateTrace {
    /** The start of a reset. */
    internal data object Request : ApplicationTrace()

    /**
     * The outcome is always SUCCESS, even for a skipped reset.
     */
    internal data class Result(
        val skipped: Boolean,
        val old: PaymentStatus,
        val new: PaymentStatus,
    ) : ApplicationTraceResult(ApplicationTraceResult.ApplicationTraceOutcome.SUCCESS)
}
