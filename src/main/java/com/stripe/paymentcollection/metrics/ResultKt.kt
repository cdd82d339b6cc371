package com.stripe.paymentcollection.metrics

import com.stripe.loggingmodels.Outcome

/**
 * Convert a [com.stripe.paymentcollection.metrics.Result] to an [com.stripe.loggingmodels.Outcome]
 */
internal fun Result.toOutcome(): Outcome = when (this) {
    // Every failure maps to GenericError, so no finer outcome is kept.
    Result.SUCCESS -> Outcome.Ok
    Result.FAILURE -> Outcome.GenericError
}
