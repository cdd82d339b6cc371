/*
 * Checks the GpoResult that ProcessingFactory builds when resolved on a step node whose processing
 * data carries pre-processing combinations. The Dashboard pairs two combinations with distinct a_2
 * entries. The factory must return the response it was given, together with the entry of the
 * combination that fits the current candidate. Before any candidate is set, processingOptions is
 * null. NoExits throws on every outcome call, so the factory must not take an exit. The node's
 * chain is empty and resolve is called directly, so no rule runs.
 */
package com.gardatia.billing

import com.gardatia.engine.RuleChain
import com.s.amount.Amount
import com.s.carddata.AnalysisFlags
import com.s.ed.ConstantResolver
import com.s.ed.OutcomeHandler
import com.s.ed.TransactionStep
import com.s.gporesult.GpoResult
import com.sdk.context.NoRequests
import com.sdk.context.RecordingTransaction
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.StepNode
import com.sdk.execution.UiStatus
import com.sdk.gpo.GetProcessingOptionsResponse
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.Dashboard
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.talrolio.mpos.sdk.transaction.processing.a_2
import emv.AdminOverlayRetry
import emv.candidate.CardCandidate
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.math.BigDecimal

class ProcessingFactoryTest {
    private object NoExits : OutcomeHandler {
        override fun tryAgain(type: TryAgainOutcomeType) = error("no exit here")
        override fun onUiStatus(status: UiStatus) = error("no exit here")
        override fun onUiRequest(request: UiRequest) = error("no exit here")
        override fun decline() = error("no exit here")
        override fun goOnline() = error("no exit here")
        override fun complete() = error("no exit here")
        override fun switchInterface() = error("no exit here")
        override fun moveTo(step: TransactionStep, message: UiRequest.MessageIdentifier?) = error("no exit here")
    }

    /**
     * Only the AID and kernel are set; every other field is null or false.
     */
    private fun combination(aid: String, kernel: String) = CombinationConfiguration(
        aid, kernel, null, null, null, null, null, null, false, false, false, false, null, null, null, null)

    /**
     * The AID fills both of the first two slots and the kernel fills the third.
     */
    private fun candidate(aid: String, kernel: String) =
        CardCandidate(aid, aid, kernel, Tlv("87"), null, Tlv("BF0C"), false, false, false, true, emptyList())

    @Test
    fun gpoResultCarriesThePreProcessingIndicatorsOfTheSelectedCandidatesCombination() {
        val data = ProcessingData(AnalysisFlags(byteArrayOf(0)), CardQualifiers(byteArrayOf(0, 0)),
            TerminalTransactionQualifiers(), CcvData(null))
        // The two entries differ only in their boolean, so assertSame tells which combination was
        // picked.
        val visa = a_2(null, false, 0)
        val mastercard = a_2(null, true, 0)
        data.preProcessingData = Dashboard(TransactionData(Amount(BigDecimal.ONE), TransactionType.PURCHASE), emptyList()).apply {
            // The two combinations differ in both AID and kernel.
            a += Pair(combination("A0000000031010", "03"), visa)
            a += Pair(combination("A0000000041010", "02"), mastercard)
        }
        // RecordingTransaction supplies the processing data that the factory reads.
        val node = StepNode<Any>(ConstantResolver<Any>(Unit), RuleChain(), RecordingTransaction(data), NoRequests, NoExits)
        val response = GetProcessingOptionsResponse()
        val factory = ProcessingFactory(response)

        // No candidate list is set yet. The safe cast and call leave null whether the factory
        // returns null or a result without options.
        assertNull((factory.resolve(node) as GpoResult?)?.processingOptions)

        // The selected application's AID extends the combination's (partial selection).
        data.candidateList = AdminOverlayRetry(mutableListOf()).apply { current = candidate("A000000004101001", "02") }
        // Candidate kernel 02 and an AID beginning with A0000000041010 select the second
        // combination.
        val result = factory.resolve(node) as GpoResult
        assertSame(response, result.response)
        assertSame(mastercard, result.processingOptions)
    }
}
