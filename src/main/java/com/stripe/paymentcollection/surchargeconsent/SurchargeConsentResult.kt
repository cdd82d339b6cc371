package com.stripe.paymentcollection.surchargeconsent

/**
 * The cardholder's answer to a surcharge consent prompt, or why there is none.
 */
enum class SurchargeConsentResult {
    Accepted,
    Declined,
    Timeout,
    CardRemoved,
    Canceled,
    Unknown,
    InvalidState,
    RestartNotAllowed,
    Error,
}
