package com.s.tvr

import com.gardatia.engine.RuleChain
import com.gardatia.records.ProcessingTlvs
import com.s.carddata.AnalysisFlags
import com.s.ed.ConstantResolver
import com.s.ed.OutcomeHandler
import com.s.ed.TransactionStep
import com.sdk.context.TransactionContext
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.ContextStep
import com.sdk.execution.StepNode
import com.sdk.execution.UiStatus
import com.sdk.request.Requester
import com.support.hex.HexConverter
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import org.junit.Assert.assertEquals
import org.junit.Test

class TvrFlowValidationTest {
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
        override fun tryAgain(type: TryAgainOutcomeType) { steps += "try again" }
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

    /** The steps taken and the TVR after the validation of the CID over the card's [cid]. */
    private fun validate(cid: String): Pair<List<String>, String> {
        val transaction = Transaction()
        val tlvs = ProcessingTlvs(transaction.processingData(),
            listOf(Tlv(Billing.CRYPTOGRAM_INFORMATION_DATA.Billing(), HexConverter.hexToBytes(cid))))
        StepNode<ProcessingTlvs>(ConstantResolver(tlvs),
            RuleChain().add(TvrFlowValidation(Billing.CRYPTOGRAM_INFORMATION_DATA, IntRange(1, 1))),
            transaction, NoRequests, transaction).launch()
        return transaction.steps to transaction.processingData().j().toHexString()
    }

    @Test
    fun aValidTagMarksOfflineDataAuthenticationNotPerformedAndEnds() {
        assertEquals(listOf("move to END") to "8000000000", validate("80"))
        assertEquals(emptyList<String>() to "0000000000", validate("8000"))
    }
}
