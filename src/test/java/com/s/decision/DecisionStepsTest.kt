package com.s.decision

import com.gardatia.engine.RuleChain
import com.s.carddata.AnalysisFlags
import com.s.decisiondata.ProcessingResolver
import com.sdk.context.NoRequests
import com.sdk.context.RecordingTransaction
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.StepNode
import com.shared.bits.ByteInfo
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import emv.AdminOverlayRetry
import org.junit.Assert.assertEquals
import org.junit.Test

/** The kernel's decision over the card's cryptogram type (9F27), the reader's TTQ and the TVR. */
class DecisionStepsTest {
    private fun decide(cid: Int, onlineRequired: Boolean = false, odaNotPerformed: Boolean = false): String {
        val transaction = RecordingTransaction(ProcessingData(AnalysisFlags(byteArrayOf(cid.toByte())), CardQualifiers(null),
            TerminalTransactionQualifiers(), CcvData(null)).apply { candidateList = AdminOverlayRetry(mutableListOf()) })
        val data = transaction.processingData()
        data.l().isOnlineCryptogramRequired = onlineRequired
        data.j().flags.setBit(ByteInfo.AnalysisField.EIGHTH, odaNotPerformed)
        val steps = RuleChain().add(CompletionCheckStep()).add(RuleStep()).add(PreferCompleteStep())
        StepNode<Any>(ProcessingResolver(), steps, transaction, NoRequests, transaction).launch()
        return transaction.steps.lastOrNull() ?: "none"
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
