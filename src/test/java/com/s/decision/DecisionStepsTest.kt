package com.s.decision

import com.gardatia.engine.RuleChain
import com.s.carddata.AnalysisFlags
import com.s.decisiondata.ProcessingResolver
import com.s.ed.OutcomeHandler
import com.s.ed.TransactionStep
import com.sdk.context.TransactionContext
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.ContextStep
import com.sdk.execution.StepNode
import com.sdk.execution.UiStatus
import com.sdk.request.Requester
import com.shared.bits.ByteInfo
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import emv.AdminOverlayRetry
import org.junit.Assert.assertEquals
import org.junit.Test

/** The kernel's decision over the card's cryptogram type (9F27), the reader's TTQ and the TVR. */
class DecisionStepsTest {
    private class Transaction(cid: Int) : TransactionContext, OutcomeHandler {
        var outcome = "none"
        private val data = ProcessingData(AnalysisFlags(byteArrayOf(cid.toByte())), CardQualifiers(null),
            TerminalTransactionQualifiers(), CcvData(null)).apply { candidateList = AdminOverlayRetry(mutableListOf()) }
        override val transactionData get() = error("no transaction data here")
        override val config get() = error("no configuration here")
        override fun isOnline() = false
        override fun start(contextStep: ContextStep<TransactionContext>) = error("not started here")
        override fun processingData() = data
        override fun card() = error("no card here")
        override fun tryAgain(type: TryAgainOutcomeType) { outcome = "try again" }
        override fun onUiStatus(status: UiStatus) {}
        override fun onUiRequest(request: UiRequest) {}
        override fun decline() { outcome = "decline" }
        override fun goOnline() { outcome = "online" }
        override fun complete() { outcome = "complete" }
        override fun switchInterface() { outcome = "switch" }
        override fun moveTo(step: TransactionStep, message: UiRequest.MessageIdentifier?) { outcome = "move to $step" }
    }

    private object NoRequests : Requester {
        override fun request(delayMillis: Long) = error("no timed request here")
        override fun request() = error("no execution here")
    }

    private fun decide(cid: Int, onlineRequired: Boolean = false, odaNotPerformed: Boolean = false): String {
        val transaction = Transaction(cid)
        val data = transaction.processingData()
        data.l().isOnlineCryptogramRequired = onlineRequired
        data.j().flags.setBit(ByteInfo.AnalysisField.EIGHTH, odaNotPerformed)
        val steps = RuleChain().add(CompletionCheckStep()).add(RuleStep()).add(PreferCompleteStep())
        StepNode<Any>(ProcessingResolver(), steps, transaction, NoRequests, transaction).launch()
        return transaction.outcome
    }

    @Test
    fun cryptogramTypeAndTerminalResultsDecideTheOutcome() {
        // ARQC, or the reader requires an online cryptogram: the card's cryptogram stands.
        assertEquals("complete", decide(0x80))
        assertEquals("complete", decide(0x00, onlineRequired = true))
        // TC: approved with it; AAC: declined.
        assertEquals("complete", decide(0x40))
        assertEquals("decline", decide(0x00))
        // TC without offline data authentication: online.
        assertEquals("online", decide(0x40, odaNotPerformed = true))
    }
}
