package com.stripe.transaction

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.transaction.coordinator.DefaultSummaryStateUpdater
import com.stripe.transaction.coordinator.SummaryStateUpdater
import javax.inject.Provider
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

class SummaryStateUpdaterMigrationProxy(
    updateState: (TransactionStateSummary) -> Unit,
    scope: CoroutineScope,
    loggerFactory: LoggerFactory,
    private val featureFlagProvider: Provider<ReaderFeatureFlags>
) : SummaryStateUpdater {

    /**
     * Lazy, so only the implementations the flag actually selects get constructed. Both would
     * share the same updateState and scope.
     */
    private val newSummaryStateUpdater: DefaultSummaryStateUpdater by lazy {
        DefaultSummaryStateUpdater(updateState, scope, loggerFactory)
    }
    private val legacySummaryStateUpdater: DefaultLegacySummaryStateUpdater by lazy {
        DefaultLegacySummaryStateUpdater(updateState, scope, loggerFactory)
    }

    /**
     * This must stay below both lazy delegates. Property initializers run in declaration order,
     * and selectImplementation reads those delegates.
     */
    private var selectedImplementation: SummaryStateUpdater = selectImplementation()

    /**
     * This function selects the Summary State Updater to use, based on the feature flag
     * It is expected that this function is only called at two points:
     * - once at initialization
     * - after the selected implementation is no longer isPausing()
     */
    private fun selectImplementation(): SummaryStateUpdater {
        // The flag is re-read on every update that is not blocked by pausing, so a flag change
        // applies at the next such update.
        return if (featureFlagProvider.get().disable_summary_state_updater_new_design) {
            legacySummaryStateUpdater
        } else {
            newSummaryStateUpdater
        }
    }

    override fun isPausing(): Boolean {
        // this proxy is not designed to be paused, it can only select implementations in order to handle untimely feature flags
        return false
    }

    override fun isPendingTransitionToEmpty(): Boolean {
        return selectedImplementation.isPendingTransitionToEmpty()
    }

    override fun update(
        state: TransactionStateSummary,
        force: Boolean,
        pauseEmitStateDuration: Duration?
    ) {
        // The pausing check is made on the implementation chosen earlier, before any switch, so a
        // pause in progress always finishes on the same implementation.
        if (!selectedImplementation.isPausing()) {
            // Only select an implementation when the currently selected one is finished pausing
            // This is because the pauseEmitState function is not designed to handle switching from one implementation to another in the middle of pausing
            selectedImplementation = selectImplementation()
        }

        selectedImplementation.update(state, force, pauseEmitStateDuration)
    }
}
