package com.s.gpoflow

import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.pipeline.Pipeline
import com.s.carddata.AnalysisFlags
import com.s.ed.ConstantResolver
import com.s.ed.OutcomeHandler
import com.s.ed.TransactionStep
import com.s.gporesult.GpoResult
import com.sdk.context.TransactionContext
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.ContextStep
import com.sdk.execution.StepNode
import com.sdk.execution.UiStatus
import com.sdk.gpo.GetProcessingOptionsResponse
import com.sdk.request.Requester
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.talrolio.mpos.sdk.transaction.processing.a_2
import org.junit.Assert.assertEquals
import org.junit.Test

class CommandFlowTest {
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
        override fun tryAgain(type: TryAgainOutcomeType) { steps += "try again $type" }
        override fun onUiStatus(status: UiStatus) {}
        override fun onUiRequest(request: UiRequest) {}
        override fun decline() { steps += "decline" }
        override fun goOnline() { steps += "online" }
        override fun complete() { steps += "complete" }
        override fun switchInterface() { steps += "switch" }
        override fun moveTo(step: TransactionStep, message: UiRequest.MessageIdentifier?) { steps += "move to $step" }
    }

    private object NoRequests : Requester {
        override fun request(delayMillis: Long) = error("no timed request here")
        override fun request() = error("no execution here")
    }

    private class Next(private val transaction: Transaction) : Rule {
        override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
        override fun evaluate(flow: StepNode<*>) { transaction.steps += "next" }
    }

    /** The GPO answer check on an answer with status word [statusWord] (9000: processing options given). */
    private fun answer(statusWord: Int): List<String> {
        val response = GetProcessingOptionsResponse()
        if (statusWord != 0x9000) response.setError(GetProcessingOptionsError(statusWord))
        val transaction = Transaction()
        StepNode<GpoResult>(ConstantResolver(GpoResult(response, a_2(null, false, 3))),
            RuleChain().add(CommandFlow()).add(Next(transaction)), transaction, NoRequests, transaction).launch()
        return transaction.steps
    }

    @Test
    fun gpoAnswerHandsOnOrAsksToTryAgainOrAbortsTheTransaction() {
        assertEquals(listOf("next"), answer(0x9000))
        // Command not allowed: the cardholder is to look at the phone and present it again.
        assertEquals(listOf("try again CD_CVM"), answer(0x6986))
        assertEquals(listOf("move to FAILED"), answer(0x6985))
    }
}
