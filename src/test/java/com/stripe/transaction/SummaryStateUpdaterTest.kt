/*
 * Runs one scenario against both summary-updater designs, picked by a reader feature flag, and
 * records every summary the updater publishes. Virtual time from a TestScope decides when a
 * delayed summary's hold ends, so the test controls exactly when waiting updates are released.
 */
package com.stripe.transaction

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.NoTraces
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.transaction.coordinator.SummaryStateUpdater
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.time.Duration.Companion.seconds

/**
 * A summary published with a delay stays on screen that long; what comes meanwhile waits, unless
 * it ignores the minimum time.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SummaryStateUpdaterTest {
    private val loggerFactory = object : LoggerFactory {
        override fun create(name: String) = NoTraces
    }

    private fun holdsDelayedSummaries(legacyDesign: Boolean) {
        // The unconfined dispatcher starts coroutines at once, but delays only finish when the
        // test advances virtual time.
        val scope = TestScope(UnconfinedTestDispatcher())
        val shown = mutableListOf<TransactionStateSummary>()
        // The flag lambda decides the design: disable_summary_state_updater_new_design = true
        // selects the legacy path.
        val updater: SummaryStateUpdater = SummaryStateUpdaterMigrationProxy(
            { shown += it },
            scope,
            loggerFactory,
        ) { ReaderFeatureFlags(disable_summary_state_updater_new_design = legacyDesign) }
        val summary = TransactionStateSummary.DonationCollected

        updater.update(summary, delay = 3.seconds)
        updater.update(TransactionStateSummary.GiftCardProcessing)
        updater.update(TransactionStateSummary.Empty)
        // Both later updates arrive inside the 3-second hold, so only the delayed summary has been
        // published.
        assertEquals(listOf<TransactionStateSummary>(summary), shown)
        assertTrue(updater.isPendingTransitionToEmpty())

        scope.advanceTimeBy(3.seconds)
        scope.runCurrent()
        // After the hold only Empty follows; GiftCardProcessing, overtaken by Empty while waiting,
        // is never shown.
        assertEquals(listOf(summary, TransactionStateSummary.Empty), shown)
        assertFalse(updater.isPendingTransitionToEmpty())

        updater.update(summary, delay = 3.seconds)
        // With ignoreMinTime, Empty is published at once despite the fresh 3-second hold.
        updater.update(TransactionStateSummary.Empty, ignoreMinTime = true)
        assertEquals(TransactionStateSummary.Empty, shown.last())
        scope.advanceTimeBy(5.seconds)
        scope.runCurrent()
        // Advancing 5 seconds adds nothing: the four entries are summary, Empty, summary, Empty.
        assertEquals(4, shown.size)
    }

    @Test
    fun newDesignHoldsDelayedSummaries() = holdsDelayedSummaries(legacyDesign = false)

    @Test
    fun legacyDesignHoldsDelayedSummaries() = holdsDelayedSummaries(legacyDesign = true)
}
