package com.stripe.transaction.coordinator

import com.stripe.transaction.ChargeAttempt
import kotlin.time.Duration

/**
 * How long a summary stays on screen; [chargeAttempt] is null for error and timeout summaries.
 */
fun interface TransactionSummaryDelayProvider {
    fun get(chargeAttempt: ChargeAttempt?): Duration?
}
