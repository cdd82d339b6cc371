package com.stripe.transaction.coordinator

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.transaction.TransactionStateSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration

/**
 * Publishes transaction screens through [updateState]. A screen published with a delay is held
 * for that long: updates arriving meanwhile wait, and only the last of them is published when the
 * hold ends, unless an update ignores the minimum time.
 */
abstract class LegacySummaryStateUpdater(
    private val updateState: (TransactionStateSummary) -> Unit,
    private val scope: CoroutineScope,
    loggerFactory: LoggerFactory,
) : SummaryStateUpdater {
    private val logger = loggerFactory.create(LegacySummaryStateUpdater::class)

    /** The running hold of the last delayed screen, if any. */
    protected var statePause: Job? = null

    private var pendingState: TransactionStateSummary? = null

    /** Ends the running hold, if any. */
    abstract fun cancelPause()

    override fun isPausing(): Boolean = statePause?.isActive == true

    override fun isPendingTransitionToEmpty(): Boolean =
        isPausing() && pendingState == TransactionStateSummary.Empty

    override fun update(state: TransactionStateSummary, ignoreMinTime: Boolean, delay: Duration?) {
        if (ignoreMinTime) {
            cancelPause()
            pendingState = null
        } else if (isPausing()) {
            logger.d("Holding $state until the current summary has been shown")
            pendingState = state
            return
        }
        updateState(state)
        if (delay != null) {
            statePause = scope.launch {
                delay(delay)
                statePause = null
                pendingState?.let {
                    pendingState = null
                    update(it)
                }
            }
        }
    }
}
