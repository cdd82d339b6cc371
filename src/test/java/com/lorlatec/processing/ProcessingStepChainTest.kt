/*
 * Runs ProcessingStepChain as the first rule of a StepNode whose last rule is a Run object, which
 * also serves as the transaction context and the outcome handler. Run records which exit the
 * pre-processing takes: handedOn when its evaluate is reached, switched on an interface switch.
 * Every other handler call raises an error, so any other exit fails the test. The cases check that
 * per-combination results are kept in the processing data when a purchase fits one of two limits,
 * and that the data stays null when the amount exceeds every limit.
 */
package com.lorlatec.processing

import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.pipeline.Pipeline
import com.s.amount.Amount
import com.s.carddata.AnalysisFlags
import com.s.ed.OutcomeHandler
import com.s.ed.TransactionStep
import com.sdk.context.NoRequests
import com.sdk.context.TransactionContext
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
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
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.talrolio.mpos.sdk.transaction.processing.a_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class ProcessingStepChainTest {
    /** The transaction, and the step that runs when the pre-processing hands on. */
    private class Run(amount: String, combinations: List<CombinationConfiguration>) : TransactionContext, OutcomeHandler, Rule {
        /**
         * The transaction is a PURCHASE, and config holds only a PURCHASE entry, so the given
         * combinations are all the pre-processing can see.
         */
        override val transactionData = TransactionData(Amount(BigDecimal(amount)), TransactionType.PURCHASE)
        override val config = ReaderConfiguration(listOf(TransactionTypeConfiguration(TransactionType.PURCHASE, combinations)),
            TerminalConfiguration(TerminalCapabilitiesQualifiers(emptyList())))
        /**
         * This one object is what processingData returns, so the tests read preProcessingData from
         * the same data the chain wrote into.
         */
        val data = ProcessingData(AnalysisFlags(byteArrayOf(0)), CardQualifiers(null), TerminalTransactionQualifiers(), CcvData(null))
        var switched = false
        var handedOn = false
        override fun isOnline() = false
        override fun start(contextStep: ContextStep<TransactionContext>) = error("not started here")
        override fun processingData() = data
        override fun card() = error("no card here")
        override fun tryAgain(type: TryAgainOutcomeType) = error("no retry here")
        override fun onUiStatus(status: UiStatus) {}
        override fun onUiRequest(request: UiRequest) {}
        override fun decline() = error("no decline here")
        override fun goOnline() = error("not online here")
        override fun complete() = error("not complete here")
        override fun switchInterface() { switched = true }
        override fun moveTo(step: TransactionStep, message: UiRequest.MessageIdentifier?) = error("no move here")
        override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
        override fun evaluate(flow: StepNode<*>) { handedOn = true }
    }

    /**
     * Only the transaction limit varies between combinations. A null string leaves that argument
     * null rather than building an Amount.
     */
    private fun combination(transactionLimit: String?) = CombinationConfiguration("A0000000041010", "02", null,
        TerminalTransactionQualifiers("36000000"), transactionLimit?.let { Amount(BigDecimal(it)) },
        null, null, null, false, false, false, false, null, null, null, null)

    /** The entry point's pre-processing (ProcessingStepChain) on a node, then the next step of the transaction. */
    private fun preProcess(amount: String, vararg combinations: CombinationConfiguration): Run {
        val run = Run(amount, combinations.toList())
        // The node's resolver ignores its argument and returns Unit. Run is passed as context and
        // handler as well as being the last rule, and the assertions read its flags right after
        // launch returns.
        StepNode<Any>({ _: StepNode<Any> -> Unit }, RuleChain().add(ProcessingStepChain()).add(run), run, NoRequests, run).launch()
        return run
    }

    @Test
    fun keepsTheIndicatorsOfEachCombinationAndHandsOn() {
        // 60.00 is within the 100.00 limit but over the 50.00 one, so the c values are expected as
        // false then true in combination order, and the run still hands on.
        val run = preProcess("60.00", combination("100.00"), combination("50.00"))
        assertTrue(run.handedOn)
        val indicators = run.data.preProcessingData!!.a.map { it.second as a_2 }
        assertEquals(listOf(false, true), indicators.map { it.c })
        assertFalse(indicators[0].a!!.isCvmRequired)
    }

    @Test
    fun noCombinationAllowedTriesAnotherInterface() {
        // 150.00 is over the only limit of 100.00: the run switches interface, never reaches
        // evaluate, and no pre-processing data is stored.
        val run = preProcess("150.00", combination("100.00"))
        assertTrue(run.switched)
        assertFalse(run.handedOn)
        assertNull(run.data.preProcessingData)
    }
}
