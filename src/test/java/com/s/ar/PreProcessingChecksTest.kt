/*
 * Tests the pre-processing checks end to end. Each case builds purchase combinations, runs the
 * full chain once, and reads back the a_2 entry kept for each combination together with the exit
 * taken. Run marks finished when the chain reaches it after the last check, and stopped when a
 * check switches interface. Any other outcome call raises an error. The cases cover limits setting
 * TTQ bits per combination, a floor limit under TTQ 08000000, every combination at or over its
 * transaction limit, and the one-unit status check and zero-amount settings.
 */
package com.s.ar

import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.pipeline.Pipeline
import com.s.amount.Amount
import com.s.ed.OutcomeHandler
import com.s.ed.TransactionStep
import com.s.preprocessing.PreProcessingResolver
import com.sdk.context.NoRequests
import com.sdk.context.TransactionContext
import com.sdk.execution.ContextStep
import com.sdk.execution.StepNode
import com.sdk.execution.UiStatus
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.Dashboard
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.talrolio.mpos.sdk.transaction.processing.a_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class PreProcessingChecksTest {
    /** The transaction and the exits the pre-processing leaves by. */
    private class Run(override val transactionData: TransactionData, override val config: ReaderConfiguration) :
        TransactionContext, OutcomeHandler, Rule {
        var stopped = false
        var finished = false
        override fun isOnline() = false
        override fun start(contextStep: ContextStep<TransactionContext>) = error("not started here")
        /**
         * This raises an error, so these checks must not read processing data through the context
         * for the cases to pass.
         */
        override fun processingData(): ProcessingData = error("no processing data here")
        override fun card() = error("no card here")
        override fun tryAgain(type: TryAgainOutcomeType) = error("no retry here")
        override fun onUiStatus(status: UiStatus) {}
        override fun onUiRequest(request: UiRequest) {}
        override fun decline() = error("no decline here")
        override fun goOnline() = error("not online here")
        override fun complete() = error("not complete here")
        override fun switchInterface() { stopped = true }
        override fun moveTo(step: TransactionStep, message: UiRequest.MessageIdentifier?) = error("no move here")
        // Runs after the last check when every check handed on.
        override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
        override fun evaluate(flow: StepNode<*>) { finished = true }
    }

    private fun amount(value: String) = Amount(BigDecimal(value))

    /**
     * The arguments go by position. TTQ, transaction limit, floor limit and CVM limit are strings,
     * with null for none. The status check and zero-amount flags fill the fourteenth and fifteenth
     * constructor slots.
     */
    private fun combination(ttq: String, transactionLimit: String?, floorLimit: String?, cvmLimit: String?,
                            statusCheck: Boolean? = null, zeroAmountAllowed: Boolean? = null) =
        CombinationConfiguration("A0000000041010", "02", null, TerminalTransactionQualifiers(ttq), transactionLimit?.let(::amount),
            floorLimit?.let(::amount), null, cvmLimit?.let(::amount), false, false, false, false, null, statusCheck, zeroAmountAllowed, null)

    /** The entry point's pre-processing checks, in order, on a step node whose data PreProcessingResolver makes from the purchase's combinations. */
    private fun preProcess(amount: String, vararg combinations: CombinationConfiguration): Pair<Run, List<a_2>> {
        // The transaction is a PURCHASE, so only the second entry's combinations show up in the
        // results. That is why single() holds when one combination is given, although the cashback
        // entry has one of its own.
        val config = ReaderConfiguration(listOf(
            TransactionTypeConfiguration(TransactionType.PURCHASE_WITH_CASHBACK, listOf(combination("00000000", null, null, null))),
            TransactionTypeConfiguration(TransactionType.PURCHASE, combinations.toList())),
            TerminalConfiguration(TerminalCapabilitiesQualifiers(emptyList())))
        val run = Run(TransactionData(amount(amount), TransactionType.PURCHASE), config)
        // Rules run in the order added, ending with CombinationAvailabilityCheck and then run. In
        // the case where every combination is at or over its limit, run ends stopped and not
        // finished.
        val chain = RuleChain().add(CombinationInitializer()).add(QualifiersReset()).add(StatusCheckPolicy()).add(OfflineAmountPolicy())
            .add(TransactionLimitCheck()).add(FloorLimitCheck())
            .add(CvmLimitCheck()).add(QualifierUpdater()).add(CombinationAvailabilityCheck()).add(run)
        val node = StepNode<Dashboard>(PreProcessingResolver(), chain, run, NoRequests, run)
        node.launch()
        // The node data is read after launch, so it holds the changes of every check. Each pair's
        // second member is cast to a_2, and the entries follow the order of the combinations.
        return run to node.data().a.map { it.second as a_2 }
    }

    @Test
    fun limitsSetTheIndicatorsAndTheTtqOfEachCombination() {
        // 60.00 is over the first combination's 20.00 floor limit and 50.00 CVM limit but under
        // its 100.00 transaction limit. It is over the second combination's 50.00 transaction
        // limit.
        val (run, indicators) = preProcess("60.00",
            combination("36000000", "100.00", "20.00", "50.00"),
            combination("36000000", "50.00", null, null))
        assertTrue(run.finished)
        val first = indicators[0]
        assertFalse(first.c)
        assertTrue(first.f)
        assertTrue(first.e)
        // Online cryptogram required (byte 2, bit 8) and CVM required (bit 7); the rest untouched.
        assertTrue(first.a!!.isOnlineCryptogramRequired)
        assertTrue(first.a!!.isCvmRequired)
        assertTrue(first.a!!.isEmvModeSupported)
        // The transaction limit reached at 50.00 rules the second combination out.
        assertTrue(indicators[1].c)
        assertFalse(indicators[1].a!!.isOnlineCryptogramRequired)
    }

    @Test
    fun offlineOnlyReaderOverTheFloorLimitIsNotAllowed() {
        // 25.00 is over the 20.00 floor limit of the only combination, whose TTQ is 08000000. Its
        // online cryptogram bit stays clear and the run stops.
        val (run, indicators) = preProcess("25.00", combination("08000000", null, "20.00", null))
        assertTrue(indicators.single().c)
        assertFalse(indicators.single().a!!.isOnlineCryptogramRequired)
        assertTrue(run.stopped)
    }

    @Test
    fun everyCombinationOverItsTransactionLimitStopsTheTransaction() {
        // 150.00 is over 100.00 and equal to 150.00, and both entries end with c true. An amount
        // equal to the transaction limit therefore counts the same as one above it.
        val (run, indicators) = preProcess("150.00",
            combination("36000000", "100.00", null, null), combination("36000000", "150.00", null, null))
        assertEquals(listOf(true, true), indicators.map { it.c })
        assertTrue(run.stopped)
        assertFalse(run.finished)
    }

    @Test
    fun oneUnitStatusCheckAndZeroAmountAskForAnOnlineCryptogramOrRuleTheCombinationOut() {
        // A status check at 1.00, and a zero amount where it is allowed, each set the online
        // cryptogram bit. A zero amount where it is not allowed stops the run.
        val (_, statusCheck) = preProcess("1.00", combination("36000000", null, null, null, statusCheck = true))
        assertTrue(statusCheck.single().b)
        assertTrue(statusCheck.single().a!!.isOnlineCryptogramRequired)
        val (_, zero) = preProcess("0.00", combination("36000000", null, null, null, zeroAmountAllowed = true))
        assertTrue(zero.single().d)
        assertTrue(zero.single().a!!.isOnlineCryptogramRequired)
        val (run, notAllowed) = preProcess("0.00", combination("36000000", null, null, null, zeroAmountAllowed = false))
        assertTrue(notAllowed.single().c)
        assertTrue(run.stopped)
    }
}
