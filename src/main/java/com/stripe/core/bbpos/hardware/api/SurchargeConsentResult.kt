package com.stripe.core.bbpos.hardware.api

/**
 * Surcharge consent status returned from the reader.
 */
enum class SurchargeConsentResult {
    UNKNOWN,
    WAITING_FOR_CONFIRMATION,
    CONFIRMED,
    CANCELED_FROM_KEYPAD,
    TIMEOUT,
    ICC_REMOVED,
    INVALID_STATE,
    CANCELED_FROM_APP,
    SURCHARGE_CONFIRMED_AND_RESTART_NOT_ALLOWED,
}
