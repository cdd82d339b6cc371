package com.stripe.stripeterminal.external.models

/**
 * Narrows which discovered readers are reported.
 */
sealed interface DiscoveryFilter {
    /** Every reader found is reported. */
    data object None : DiscoveryFilter
}
