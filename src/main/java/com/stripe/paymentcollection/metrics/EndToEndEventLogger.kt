package com.stripe.paymentcollection.metrics

/**
 * Hears when the stages of a payment collection start and end, to tell apart the time each latency
 * category takes.
 */
interface EndToEndEventLogger {
    fun onCategoryStart(event: LatencyCategoryEvent)

    fun onCategoryEnd(event: LatencyCategoryEvent)
}
