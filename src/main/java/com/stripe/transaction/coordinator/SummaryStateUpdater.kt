package com.stripe.transaction.coordinator

import com.stripe.transaction.TransactionStateSummary
import kotlin.time.Duration

/**
 * Publishes the transaction's screen, holding a summary on screen for a while where asked.
 */
interface SummaryStateUpdater {
    /** True while a published summary is being held. */
    fun isPausing(): Boolean

    /** True when a move to Empty waits for the held summary to end. */
    fun isPendingTransitionToEmpty(): Boolean

    /**
     * Publishes [state]; [ignoreMinTime] publishes it at once even while a summary is held, and
     * [delay] holds [state] on screen for that long before a later state replaces it.
     */
    fun update(state: TransactionStateSummary, ignoreMinTime: Boolean = false, delay: Duration? = null)
}
