package com.stripe.hardware.surchargeconsent

/** Describes result of collecting surcharge consent from the customer */
enum class HardwareSurchargeConsentResult {
    /** Surcharge consent was confirmed by a customer */
    CONFIRMED,

    /** Customer canceled surcharge consent from keypad */
    CANCELED_FROM_KEYPAD,

    /** Timeout expired waiting on a customer action */
    TIMEOUT,

    /** Card was removed from the device during consent collection */
    ICC_REMOVED,

    /** Surcharge consent collection canceled by the App */
    CANCELED_FROM_APP,

    /** Surcharge consent flow invoked in an invalid state */
    INVALID_STATE,

    /** Requested restart not allowed in this context */
    RESTART_NOT_ALLOWED,

    /** An unknown reason for failure */
    UNKNOWN
}
