package com.stripe.stripeterminal.external.models

/**
 * Whether a reader's location is known.
 */
enum class LocationStatus {
    UNKNOWN,
    SET,
    NOT_SET,
}
