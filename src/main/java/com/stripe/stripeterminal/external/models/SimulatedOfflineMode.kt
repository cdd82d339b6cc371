package com.stripe.stripeterminal.external.models

/**
 * How the SDK simulates being offline, for testing an integration's offline handling.
 */
enum class SimulatedOfflineMode {
    /** Requests go out as usual. */
    DISABLED,

    /** Every request fails at once, as when there is no network. */
    OFFLINE_IMMEDIATE,

    /** Requests fail now and then. */
    OFFLINE_INTERMITTENT,

    /** Requests fail as if they timed out. */
    OFFLINE_TIMEOUT,
}
