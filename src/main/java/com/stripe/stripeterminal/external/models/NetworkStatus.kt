package com.stripe.stripeterminal.external.models

/**
 * Whether the device can reach the Stripe API.
 */
enum class NetworkStatus {
    UNKNOWN,
    ONLINE,
    OFFLINE,
}
