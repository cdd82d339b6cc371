package com.stripe.transaction.coordinator

/**
 * Decides whether a completed charge gets a summary screen.
 */
fun interface ChargeSummaryHandler {
    fun shouldShowCompletedChargeSummary(): Boolean
}
