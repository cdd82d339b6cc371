/*
 * Cancels a pending statePause job synchronously before clearing it, so the job has fully finished
 * by the time cancelPause returns.
 */
package com.stripe.transaction

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.transaction.coordinator.LegacySummaryStateUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking

/** Default implementation of [LegacySummaryStateUpdater] */
class DefaultLegacySummaryStateUpdater(
  updateState: (TransactionStateSummary) -> Unit,
  scope: CoroutineScope,
  loggerFactory: LoggerFactory
) : LegacySummaryStateUpdater(updateState, scope, loggerFactory) {

  override fun cancelPause() {
    statePause?.run {
      if (isActive) {
        // runBlocking blocks the calling thread until cancellation completes.
        runBlocking {
          cancelAndJoin()
        }
      }
      // Cleared even if the job had already finished, making repeated calls no-ops.
      statePause = null
    }
  }
}
