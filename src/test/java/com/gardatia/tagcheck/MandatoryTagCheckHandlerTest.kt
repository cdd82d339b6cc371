/*
 * Runs MandatoryTagCheckHandler for the application transaction counter with an allowed length of
 * exactly 2 bytes. The input is a ProcessingTlvs value built from the TLVs passed to check().
 * Transaction is the context, outcome handler, requester and following rule. moveTo records the
 * target step, evaluate records that the check handed on, and every other exit or request throws.
 * A two-byte 9F36 hands on without moving. A missing 9F36 or a one-byte 9F36 moves to END.
 */
package com.gardatia.tagcheck

import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.pipeline.Pipeline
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
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MandatoryTagCheckHandlerTest {
    private class Transaction : TransactionContext, OutcomeHandler, Requester, Rule {
        val data = ProcessingData(AnalysisFlags(byteArrayOf(0)), CardQualifiers(byteArrayOf(0, 0)), TerminalTransactionQualifiers(), CcvData(null))
        var handedOn = false
        /**
         * Stays null unless the handler calls moveTo.
         */
        var movedTo: TransactionStep? = null
        override val transactionData get() = error("no transaction data here")
        override val config get() = error("no configuration here")
        override fun isOnline() = false
        override fun start(contextStep: ContextStep<TransactionContext>) = error("not started here")
        override fun processingData() = data
        override fun card() = error("no card here")
        override fun tryAgain(type: TryAgainOutcomeType) = error("no exit here")
        override fun onUiStatus(status: UiStatus) = error("no exit here")
        override fun onUiRequest(request: UiRequest) = error("no exit here")
        override fun decline() = error("no exit here")
        override fun goOnline() = error("no exit here")
        override fun complete() = error("no exit here")
        override fun switchInterface() = error("no exit here")
        override fun moveTo(step: TransactionStep, message: UiRequest.MessageIdentifier?) { movedTo = step }
        override fun request(delayMillis: Long) = error("no timed request here")
        override fun request() = error("no execution here")
        override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
        override fun evaluate(flow: StepNode<*>) { handedOn = true }

        /**
         * Launches a fresh node per call and returns this via apply, so an assertion can read
         * handedOn or movedTo directly.
         */
        fun check(vararg tlvs: Tlv) = apply {
            // 2..2 allows only a length of exactly two bytes.
            StepNode<ProcessingTlvs>(ConstantResolver(ProcessingTlvs(data, tlvs.toList())),
                RuleChain().add(MandatoryTagCheckHandler(Billing.APPLICATION_TRANSACTION_COUNTER_ATC, 2..2)).add(this), this, this, this).launch()
        }
    }

    @Test
    fun theMandatoryTagMustBePresentWithALengthInTheRange() {
        // A two-byte 9F36 is in range, so the chain reaches this transaction.
        assertEquals(true, Transaction().check(Tlv("9F36", byteArrayOf(0, 1))).handedOn)
        assertNull(Transaction().check(Tlv("9F36", byteArrayOf(0, 1))).movedTo)
        // With no TLVs at all, the handler ends the transaction.
        assertEquals(TransactionStep.END, Transaction().check().movedTo)
        // A one-byte 9F36 is out of range and also ends the transaction.
        assertEquals(TransactionStep.END, Transaction().check(Tlv("9F36", byteArrayOf(1))).movedTo)
    }
}
