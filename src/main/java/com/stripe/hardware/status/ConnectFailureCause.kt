package com.stripe.hardware.status

/** Why connecting to the reader failed; callers name only the unknown cause. */
enum class ConnectFailureCause {
    UNKNOWN,
}
