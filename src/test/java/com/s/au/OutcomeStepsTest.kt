package com.s.au

import com.braroren.outcomeflow.OutcomeStateResolver
import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.pipeline.Pipeline
import com.s.carddata.AnalysisFlags
import com.s.ed.ConstantResolver
import com.s.ed.OutcomeHandler
import com.lorlatec.timing.HoldTimeStep
import com.s.ed.TransactionStep
import com.sdk.context.TransactionContext
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.ContextStep
import com.sdk.execution.StepNode
import com.sdk.execution.UiStatus
import com.sdk.request.Requester
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import emv.AdminOverlayRetry
import emv.candidate.CardCandidate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OutcomeStepsTest {
    private class Transaction : TransactionContext, OutcomeHandler {
        val steps = mutableListOf<String>()
        private val data = ProcessingData(AnalysisFlags(byteArrayOf(0x80.toByte())), CardQualifiers(null),
            TerminalTransactionQualifiers(), CcvData(null))
        override val transactionData get() = error("no transaction data here")
        override val config get() = error("no configuration here")
        override fun isOnline() = false
        override fun start(contextStep: ContextStep<TransactionContext>) = error("not started here")
        override fun processingData() = data
        override fun card() = error("no card here")
        override fun tryAgain(type: TryAgainOutcomeType) = error("no retry here")
        override fun onUiStatus(status: UiStatus) {}
        override fun onUiRequest(request: UiRequest) { steps += "show ${request.messageIdentifier}" }
        override fun decline() = error("no decline here")
        override fun goOnline() = error("not online here")
        override fun complete() = error("not complete here")
        override fun switchInterface() = error("no switch here")
        override fun moveTo(step: TransactionStep, message: UiRequest.MessageIdentifier?) = error("no move here")
    }

    /** Timed requests elapse at once; the delay asked for is recorded. */
    private class Timer(private val transaction: Transaction) : Requester {
        override fun request(delayMillis: Long) = object : Requester.Timed {
            override fun subscribe(onCancel: () -> Unit, onElapsed: () -> Unit) {
                transaction.steps += "wait $delayMillis"
                onElapsed()
            }
        }
        override fun request() = error("no execution here")
    }

    private class Next(private val transaction: Transaction) : Rule {
        override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
        override fun evaluate(flow: StepNode<*>) { transaction.steps += "next" }
    }

    private fun candidate(aid: String) = CardCandidate(aid, aid, "02", Tlv("87", byteArrayOf(1)), false, Tlv("9F29"),
        false, false, false, false, emptyList())

    /** The outcome steps over their state from the processing data: candidate list reset, then the UI request. */
    private fun outcome(restart: Boolean, steps: RuleChain = RuleChain().add(CandidateResetStep()).add(UiRequestOutcomeStep()),
                        transaction: Transaction = Transaction()): Pair<Transaction, AdminOverlayRetry> {
        val list = AdminOverlayRetry(mutableListOf(candidate("A0000000041010"), candidate("A0000000043060")))
        list.iterator = list.candidates.listIterator()
        list.current = list.iterator!!.next()
        transaction.processingData().candidateList = list
        transaction.processingData().restart = restart
        val outcomeSteps = object : Rule {
            override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
            override fun evaluate(flow: StepNode<*>) = flow.child(OutcomeStateResolver(), steps)
        }
        StepNode<Any>(ConstantResolver<Any>(Unit), RuleChain().add(outcomeSteps).add(Next(transaction)), transaction, Timer(transaction), transaction).launch()
        return transaction to list
    }

    private fun request(message: UiRequest.MessageIdentifier, holdTime: Int?) = UiRequest(message, null, holdTime, null, null, null, null)

    @Test
    fun candidateListIsClearedAndTheCardAskedForUnlessTheOutcomeRestarts() {
        val (ended, cleared) = outcome(restart = false)
        assertEquals(emptyList<CardCandidate>(), cleared.candidates)
        assertNull(cleared.current)
        assertNull(cleared.iterator)
        assertEquals(listOf("show PRESENT_CARD", "next"), ended.steps)

        val restarting = Transaction()
        restarting.processingData().outcomeParameters = OutcomeParameters(null, null,
            request(UiRequest.MessageIdentifier.CARD_READ_OK_REMOVE_CARD, null))
        val (restarted, kept) = outcome(restart = true, transaction = restarting)
        assertEquals(2, kept.candidates.size)
        assertEquals("A0000000041010", kept.current!!.aid)
        assertEquals(listOf("show CARD_READ_OK_REMOVE_CARD", "next"), restarted.steps)
    }

    @Test
    fun outcomeMessageIsHeldForItsHoldTimeOnAReaderWithADisplay() {
        val transaction = Transaction()
        transaction.processingData().outcomeParameters = OutcomeParameters(null,
            request(UiRequest.MessageIdentifier.APPROVED_PLEASE_SIGN, 15), request(UiRequest.MessageIdentifier.PRESENT_CARD, null))
        transaction.processingData().canDisplay = true
        outcome(restart = true, steps = RuleChain().add(HoldTimeStep()), transaction = transaction)
        // Hold time 15 (units of 100 ms), then the request on restart.
        assertEquals(listOf("wait 1500", "show PRESENT_CARD", "next"), transaction.steps)

        val noDisplay = Transaction()
        noDisplay.processingData().outcomeParameters = transaction.processingData().outcomeParameters
        outcome(restart = true, steps = RuleChain().add(HoldTimeStep()), transaction = noDisplay)
        assertEquals(listOf("next"), noDisplay.steps)
    }
}
