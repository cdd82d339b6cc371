/*
 * Builds trace results for SDK calls, only through the companion factories because the constructor
 * is private. Each result pairs a success or failure outcome with a short text summary of what
 * came back.
 */
package com.stripe.stripeterminal.internal.common.log

import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * The trace of how an SDK call ended: its outcome and what it returned or why it failed.
 */
internal class SdkResponse private constructor(
    outcome: ApplicationTraceOutcome,
    val result: String,
) : ApplicationTraceResult(outcome) {
    override fun toString(): String = "SdkResponse($outcome, $result)"

    companion object {
        /**
         * A call with nothing to report succeeds with an empty result text.
         */
        fun success() = SdkResponse(ApplicationTraceOutcome.SUCCESS, "")

        fun success(reader: Reader) =
            SdkResponse(ApplicationTraceOutcome.SUCCESS, "reader=${reader.serialNumber}")

        fun success(intent: PaymentIntent) =
            SdkResponse(ApplicationTraceOutcome.SUCCESS, "payment_intent=${intent.id} status=${intent.status}")

        /**
         * The failure text is the exception's error code, a colon, then its message.
         */
        fun failure(e: TerminalException) =
            SdkResponse(ApplicationTraceOutcome.FAILURE, "${e.errorCode}: ${e.errorMessage}")

        /**
         * A cancellation is recorded with the failure outcome; only the CANCELED text tells it
         * apart from an error.
         */
        fun canceled() = SdkResponse(ApplicationTraceOutcome.FAILURE, "CANCELED")
    }
}
