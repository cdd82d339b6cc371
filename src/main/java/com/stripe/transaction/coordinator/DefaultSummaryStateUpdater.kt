package com.stripe.transaction.coordinator

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.transaction.TransactionStateSummary
import kotlinx.coroutines.CoroutineScope

/**
 * The summary state updater of the new design: a hold ends at once when cancelled, without
 * waiting for its job to finish.
 */
class DefaultSummaryStateUpdater(
    updateState: (TransactionStateSummary) -> Unit,
    scope: CoroutineScope,
    loggerFactory: LoggerFactory,
) : LegacySummaryStateUpdater(updateState, scope, loggerFactory) {
    override fun cancelPause() {
        statePause?.cancel()
        statePause = null
    }
}
