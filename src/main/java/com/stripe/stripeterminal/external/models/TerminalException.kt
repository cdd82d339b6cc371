package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.api.ApiError

/**
 * The failure every SDK callback reports.
 *
 * @property errorCode the kind of failure.
 * @property errorMessage a description of the failure.
 * @property apiError the error the Stripe API returned, if the failure came from it.
 * @property paymentIntent the PaymentIntent the failed operation worked on, if any.
 */
class TerminalException @JvmOverloads constructor(
    val errorCode: TerminalErrorCode,
    val errorMessage: String,
    cause: Throwable? = null,
    val apiError: ApiError? = null,
    val paymentIntent: PaymentIntent? = null,
) : Exception(errorMessage, cause)
