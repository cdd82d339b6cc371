/*
 * Runs OutcomeSubflowStep in a rule chain ahead of a RecordingTransaction and checks the order in
 * which things happen. The transaction's processing data holds a one-entry candidate list and
 * outcome parameters that carry two UI requests. Each UI request is recorded by its message
 * identifier's name, and "next" is recorded when the chain reaches the transaction as its last
 * rule. The single test expects PRESENT_CARD, then CARD_READ_OK_REMOVE_CARD, then "next". It also
 * expects the candidate list to be empty after the step runs.
 */
package com.braroren.outcomeflow

import com.gardatia.engine.RuleChain
import com.s.carddata.AnalysisFlags
import com.s.ed.ConstantResolver
import com.sdk.context.NoRequests
import com.sdk.context.RecordingTransaction
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.StepNode
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest.MessageIdentifier
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import emv.AdminOverlayRetry
import emv.candidate.CardCandidate
import org.junit.Assert.assertEquals
import org.junit.Test

/** The outcome subflow: candidate list reset, the reader's request, the outcome's UI request, then the flow goes on. */
class OutcomeSubflowStepTest {
    /** The transaction; it records the messages shown by name. */
    private class Transaction(restart: Boolean) : RecordingTransaction(ProcessingData(AnalysisFlags(byteArrayOf(0)),
        CardQualifiers(null), TerminalTransactionQualifiers(), CcvData(null)).apply {
            /**
             * A single candidate; the test asserts that the list holds zero candidates after the
             * step, so the step must clear it.
             */
            candidateList = AdminOverlayRetry(mutableListOf(
                CardCandidate("02", "A0000000041010", "", Tlv("87"), null, Tlv("BF0C"), false, false, false, true, emptyList())))
            /**
             * Two distinct UI requests. With restart = false, only the first one,
             * CARD_READ_OK_REMOVE_CARD, appears in the recorded steps.
             * INSERT_SWIPE_OR_TRY_ANOTHER_CARD never does.
             */
            outcomeParameters = OutcomeParameters(null, UiRequest(MessageIdentifier.CARD_READ_OK_REMOVE_CARD, null, null, null, null, null, null, 126, null),
                UiRequest(MessageIdentifier.INSERT_SWIPE_OR_TRY_ANOTHER_CARD, null, null, null, null, null, null, 126, null))
            /**
             * Passed through from outcome(); the only test uses false.
             */
            this.restart = restart
        }) {
        // Records the name rather than the request object, so the assertion can compare a plain
        // list of strings.
        override fun onUiRequest(request: UiRequest) { steps += request.messageIdentifier.name }
    }

    /** The step after the outcome subflow. */
    private fun outcome(restart: Boolean): Transaction {
        val transaction = Transaction(restart)
        // The transaction fills the context slot, the last-rule slot and the outcome-handler slot.
        // NoRequests stands in for the requester.
        StepNode<Any>(ConstantResolver(Unit), RuleChain().add(OutcomeSubflowStep()).add(transaction), transaction, NoRequests,
            transaction).launch()
        return transaction
    }

    @Test
    fun outcomeStepsRunInOrderAndTheFlowGoesOn() {
        val done = outcome(restart = false)
        // The list's order is part of the check: the UI requests must come before the chain hands
        // on.
        assertEquals(listOf("PRESENT_CARD", "CARD_READ_OK_REMOVE_CARD", "next"), done.steps)
        assertEquals(0, done.processingData().candidateList!!.candidates.size)
    }
}
