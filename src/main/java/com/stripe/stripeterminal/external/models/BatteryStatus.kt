package com.stripe.stripeterminal.external.models

/**
 * A discrete reading of a reader's battery level.
 */
enum class BatteryStatus {
    UNKNOWN,
    CRITICAL,
    LOW,
    NOMINAL,
}
