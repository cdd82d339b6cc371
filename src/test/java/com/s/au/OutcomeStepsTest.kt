/*
 * Runs outcome steps in a child StepNode under OutcomeStateResolver, then checks what they leave
 * in the candidate list and what the Transaction records. Each run seeds the processing data with
 * a two-candidate list positioned on its first entry and with a restart flag. It then launches a
 * node whose chain is the outcome steps followed by the transaction. Timer lets each timed request
 * elapse at once and logs the delay, so hold times appear as "wait" entries in the same list as
 * the shown messages and the closing "next".
 */
package com.s.au

import com.braroren.outcomeflow.OutcomeStateResolver
import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.pipeline.Pipeline
import com.s.ed.ConstantResolver
import com.lorlatec.timing.HoldTimeStep
import com.sdk.context.RecordingTransaction
import com.sdk.execution.StepNode
import com.sdk.request.Requester
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import emv.AdminOverlayRetry
import emv.candidate.CardCandidate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OutcomeStepsTest {
    /** The transaction; it records the messages shown too. */
    private class Transaction : RecordingTransaction() {
        /**
         * Shown messages go into the same steps list as the base class's entries, so their order
         * relative to "next" can be checked.
         */
        override fun onUiRequest(request: UiRequest) { steps += "show ${request.messageIdentifier}" }
    }

    /** Timed requests elapse at once; the delay asked for is recorded. */
    private class Timer(private val transaction: Transaction) : Requester {
        override fun request(delayMillis: Long) = object : Requester.Timed {
            override fun subscribe(onCancel: () -> Unit, onElapsed: () -> Unit) {
                transaction.steps += "wait $delayMillis"
                // onElapsed runs inside subscribe before it returns, so a waiting step carries on
                // at once. onCancel is never called.
                onElapsed()
            }
        }
        /**
         * Untimed requests raise an error, so any step that asks for one fails the test.
         */
        override fun request() = error("no execution here")
    }

    private fun candidate(aid: String) = CardCandidate(aid, aid, "02", Tlv("87", byteArrayOf(1)), false, Tlv("9F29"),
        false, false, false, false, emptyList())

    /** The outcome steps over their state from the processing data: candidate list reset, then the UI request. */
    private fun outcome(restart: Boolean, steps: RuleChain = RuleChain().add(CandidateResetStep()).add(UiRequestOutcomeStep()),
                        transaction: Transaction = Transaction()): Pair<Transaction, AdminOverlayRetry> {
        val list = AdminOverlayRetry(mutableListOf(candidate("A0000000041010"), candidate("A0000000043060")))
        // The iterator is made and advanced once by hand, so current is the first candidate, the
        // state a reset has to clear.
        list.iterator = list.candidates.listIterator()
        list.current = list.iterator!!.next()
        transaction.processingData().candidateList = list
        transaction.processingData().restart = restart
        val outcomeSteps = object : Rule {
            override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
            // evaluate hands the outer node to a child with OutcomeStateResolver and the given
            // steps. The transaction follows outcomeSteps in the outer chain.
            override fun evaluate(flow: StepNode<*>) = flow.child(OutcomeStateResolver(), steps)
        }
        StepNode<Any>(ConstantResolver<Any>(Unit), RuleChain().add(outcomeSteps).add(transaction), transaction, Timer(transaction), transaction).launch()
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
        // With restart, both candidates and the current entry stay. The message shown is the one
        // in the third OutcomeParameters slot, CARD_READ_OK_REMOVE_CARD.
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
        // The same parameters without canDisplay set to true give no wait and no message, only
        // "next".
        outcome(restart = true, steps = RuleChain().add(HoldTimeStep()), transaction = noDisplay)
        assertEquals(listOf("next"), noDisplay.steps)
    }
}
