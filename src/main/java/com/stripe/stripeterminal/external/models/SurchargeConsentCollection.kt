package com.stripe.stripeterminal.external.models

/**
 * Whether the cardholder is asked to consent to a surcharge before the payment is confirmed.
 */
enum class SurchargeConsentCollection {
    DISABLED,
    ENABLED,
}
