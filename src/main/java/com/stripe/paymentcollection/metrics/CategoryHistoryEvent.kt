package com.stripe.paymentcollection.metrics

/**
 * A latency history entry for a single category.
 */
internal data class CategoryHistoryEvent(
    /**
     * Marks which category the latency history entry corresponds to.
     */
    val categoryEvent: LatencyCategoryEvent,
    val startTime: Long,
    val endTime: Long?
)
