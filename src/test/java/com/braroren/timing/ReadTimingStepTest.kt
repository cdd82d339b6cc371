/*
 * Checks that ReadTimingStep passes control to the next rule without taking any outcome exit. Run
 * is the context, outcome handler, requester and final rule all at once. Every exit and request
 * method calls error(), so if the step reaches one, the test fails with an exception. The two UI
 * callbacks are no-ops, so the step may report UI status or requests freely. Success is judged
 * only by handedOn, which the chain sets by evaluating Run after the step.
 */
package com.braroren.timing

import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.pipeline.Pipeline
import com.s.amount.Amount
import com.s.carddata.AnalysisFlags
import com.s.ed.OutcomeHandler
import com.s.ed.TransactionStep
import com.sdk.context.TransactionContext
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.ContextStep
import com.sdk.execution.StepNode
import com.sdk.execution.UiStatus
import com.sdk.request.Requester
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class ReadTimingStepTest {
    /** The transaction, and the step after ReadTimingStep; every outcome exit fails the test. */
    private class Run : TransactionContext, OutcomeHandler, Rule, Requester {
        /**
         * The only real transaction data: a 10.00 purchase.
         */
        override val transactionData = TransactionData(Amount(BigDecimal("10.00")), TransactionType.PURCHASE)
        /**
         * An empty reader configuration: no combinations and no terminal capability qualifiers.
         */
        override val config = ReaderConfiguration(emptyList(), TerminalConfiguration(TerminalCapabilitiesQualifiers(emptyList())))
        val data = ProcessingData(AnalysisFlags(byteArrayOf(0)), CardQualifiers(null), TerminalTransactionQualifiers(), CcvData(null))
        /**
         * Set only in evaluate, that is, when the chain reaches Run after ReadTimingStep.
         */
        var handedOn = false
        override fun isOnline() = false
        override fun start(contextStep: ContextStep<TransactionContext>) = error("not started here")
        override fun processingData() = data
        override fun card() = error("no card here")
        override fun tryAgain(type: TryAgainOutcomeType) = error("no retry here")
        /**
         * UI notifications are the only outcome calls tolerated; both are ignored.
         */
        override fun onUiStatus(status: UiStatus) {}
        override fun onUiRequest(request: UiRequest) {}
        override fun decline() = error("no decline here")
        override fun goOnline() = error("not online here")
        override fun complete() = error("not complete here")
        override fun switchInterface() = error("no switch here")
        override fun moveTo(step: TransactionStep, message: UiRequest.MessageIdentifier?) = error("no move here")
        /**
         * Both requester calls throw, so asking for a timed or immediate execution fails the test.
         */
        override fun request(delayMillis: Long) = error("no timed request here")
        override fun request() = error("no execution here")
        /**
         * The chain passes the step node as param. The cast throws if anything else arrives.
         */
        override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
        override fun evaluate(flow: StepNode<*>) { handedOn = true }
    }

    @Test
    fun handsOnToTheNextStepOfTheKernel() {
        val run = Run()
        // The resolver is a lambda that yields Unit. ReadTimingStep runs first and Run runs
        // second.
        StepNode<Any>({ _: StepNode<Any> -> Unit }, RuleChain().add(ReadTimingStep()).add(run), run, run, run).launch()
        assertTrue(run.handedOn)
    }
}
