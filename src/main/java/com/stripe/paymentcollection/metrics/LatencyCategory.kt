package com.stripe.paymentcollection.metrics

/**
 * What the time spent in a logged stage counts as in the end-to-end latency.
 */
enum class LatencyCategory {
    /** Time spent waiting for the customer. */
    USER_ACTION,
}
