package com.stripe.paymentcollection.metrics

/**
 * A stage of [category] named [stageName], as the end-to-end logger hears of it.
 */
data class LatencyCategoryEvent(
    val category: LatencyCategory,
    val stageName: String,
)
