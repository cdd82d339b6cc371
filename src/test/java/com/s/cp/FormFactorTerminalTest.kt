package com.s.cp

import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.pipeline.Pipeline
import com.lorlatec.processing.ProcessingStepChain
import com.s.amount.Amount
import com.s.carddata.AnalysisFlags
import com.s.ed.ConstantResolver
import com.s.ed.OutcomeHandler
import com.s.ed.TransactionStep
import com.s.hex.HexEncoder
import com.s.payment.billing.SelectionStep
import com.s.ppse.CandidateStep
import com.sdk.context.TransactionContext
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.ContextStep
import com.sdk.execution.StepNode
import com.sdk.execution.UiStatus
import com.sdk.request.Requester
import com.support.hex.HexConverter
import com.talrolio.mpos.sdk.card.Card
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.connectors.CardConnector
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The form factor step after final selection, on a card stand-in's PPSE and SELECT answers. */
class FormFactorTerminalTest {
    /** The card stand-in: answers each command it knows (hex), else 6A82. */
    private class CardStandIn(private val answers: Map<String, String>) : CardConnector {
        override fun execute(request: ApduRequest<*>): ApduResponse = object : ApduResponse {
            private val bytes = HexConverter.hexToBytes(answers[HexEncoder.encode(request.toByteArray())] ?: "6A82")
            override fun isSuccessful() = true
            override fun setContent(content: Any?) {}
            override fun getContent(): Any = bytes
            override fun setError(error: ApduError?) {}
            override fun getError(): ApduError? = null
            override fun isExecutionFailed() = false
        }
    }

    /** The transaction on the card stand-in; the rule after the steps keeps the form factor the selection left. */
    private class Transaction(connector: CardStandIn) : TransactionContext, OutcomeHandler, Requester, Rule {
        val exits = mutableListOf<String>()
        private val card = Card(connector)
        override val transactionData = TransactionData(Amount(BigDecimal("10.00")), TransactionType.PURCHASE)
        override val config = ReaderConfiguration(listOf(TransactionTypeConfiguration(TransactionType.PURCHASE, listOf(
            CombinationConfiguration(VISA, "03", null, TerminalTransactionQualifiers("36000000"), Amount(BigDecimal("100.00")),
                null, null, null, false, false, false, false, null, null, null, null)))),
            TerminalConfiguration(TerminalCapabilitiesQualifiers(emptyList())))
        private val data = ProcessingData(AnalysisFlags(byteArrayOf(0)), CardQualifiers(byteArrayOf(0, 0)),
            TerminalTransactionQualifiers("04400000"), CcvData(null))
        override fun isOnline() = false
        override fun start(contextStep: ContextStep<TransactionContext>) = error("not started here")
        override fun processingData() = data
        override fun card() = card
        override fun tryAgain(type: TryAgainOutcomeType) { exits += "try again" }
        override fun onUiStatus(status: UiStatus) {}
        override fun onUiRequest(request: UiRequest) {}
        override fun decline() { exits += "decline" }
        override fun goOnline() { exits += "online" }
        override fun complete() { exits += "complete" }
        override fun switchInterface() { exits += "switch" }
        override fun moveTo(step: TransactionStep, message: UiRequest.MessageIdentifier?) { exits += "move to $step" }
        override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
        override fun evaluate(flow: StepNode<*>) {
            exits += HexEncoder.encode(data.j!!.content!!.fciProprietaryTemplate!!.issuerDataSelect!!.issuerDataTlv.content!!)
        }
        override fun request(delayMillis: Long) = error("no timed request here")
        override fun request() = object : Requester.Execution {
            override fun <R> execute(work: () -> R, onResult: ((R) -> Unit)?, onError: (Throwable) -> Unit) {
                val result = try { work() } catch (e: Throwable) { return onError(e) }
                onResult?.invoke(result)
            }
        }
    }

    private fun run(issuerData: String): List<String> {
        val transaction = Transaction(CardStandIn(mapOf(
            SELECT_PPSE to tlv("6F", tlv("84", "325041592E5359532E4444463031"), tlv("A5", tlv("BF0C",
                tlv("61", tlv("4F", VISA), tlv("87", "01"), tlv("9F2A", "03"))))) + "9000",
            "00A4040007${VISA}00" to tlv("6F", tlv("84", VISA), tlv("A5", tlv("50", "56495341"), tlv("87", "01"),
                tlv("BF0C", issuerData))) + "9000")))
        val steps = RuleChain().add(ProcessingStepChain()).add(SelectionStep()).add(CandidateStep()).add(FormFactorTerminal()).add(transaction)
        StepNode<Any>(ConstantResolver<Any>(Unit), steps, transaction, transaction, transaction).launch()
        return transaction.exits
    }

    @Test
    fun theFormFactorIndicatorGetsItsLastByteBitsFourToOne() {
        // The card's indicator: its last byte's b4 set, b3 to b1 cleared; then the chain goes on.
        assertEquals(listOf("23880008"), run(tlv("9F6E", "23880007")))
        // No indicator from the card: eight bytes, the first b8, b6 and b5 set, the last b4.
        assertEquals(listOf("B000000000000008"), run(tlv("9F5D", "00")))
    }

    private companion object {
        const val VISA = "A0000000031010"
        const val SELECT_PPSE = "00A404000E325041592E5359532E444446303100"

        fun tlv(tag: String, vararg value: String) = value.joinToString("").let { tag + "%02X".format(it.length / 2) + it }
    }
}
