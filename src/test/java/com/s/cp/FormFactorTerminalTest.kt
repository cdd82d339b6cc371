package com.s.cp

import com.gardatia.engine.RuleChain
import com.lorlatec.processing.ProcessingStepChain
import com.s.amount.Amount
import com.s.carddata.AnalysisFlags
import com.s.ed.ConstantResolver
import com.s.hex.HexEncoder
import com.s.payment.billing.SelectionStep
import com.s.ppse.CandidateStep
import com.sdk.context.Now
import com.sdk.context.RecordingTransaction
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.StepNode
import com.talrolio.mpos.sdk.card.connectors.CardStandIn
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The form factor step after final selection, on a card stand-in's PPSE and SELECT answers. */
class FormFactorTerminalTest {
    /** The transaction on the card stand-in; the rule after the steps keeps the form factor the selection left. */
    private class Transaction(card: CardStandIn) : RecordingTransaction(ProcessingData(AnalysisFlags(byteArrayOf(0)),
        CardQualifiers(byteArrayOf(0, 0)), TerminalTransactionQualifiers("04400000"), CcvData(null)),
        ReaderConfiguration(listOf(TransactionTypeConfiguration(TransactionType.PURCHASE, listOf(
            CombinationConfiguration(VISA, "03", null, TerminalTransactionQualifiers("36000000"), Amount(BigDecimal("100.00")),
                null, null, null, false, false, false, false, null, null, null, null)))),
            TerminalConfiguration(TerminalCapabilitiesQualifiers(emptyList()))), card) {
        override val transactionData = TransactionData(Amount(BigDecimal("10.00")), TransactionType.PURCHASE)
        override fun evaluate(flow: StepNode<*>) {
            val data = processingData()
            // With no issuer discretionary data in the FCI there is no form factor to keep: the chain goes on.
            steps += data.j!!.content!!.fciProprietaryTemplate!!.issuerDataSelect?.let { HexEncoder.encode(it.issuerDataTlv.content!!) } ?: "next"
        }
    }

    private fun run(issuerData: String?): List<String> {
        val transaction = Transaction(CardStandIn(otherwise = "6A82", answers = mapOf(
            SELECT_PPSE to tlv("6F", tlv("84", "325041592E5359532E4444463031"), tlv("A5", tlv("BF0C",
                tlv("61", tlv("4F", VISA), tlv("87", "01"), tlv("9F2A", "03"))))) + "9000",
            "00A4040007${VISA}00" to tlv("6F", tlv("84", VISA), tlv("A5", tlv("50", "56495341"), tlv("87", "01"),
                issuerData?.let { tlv("BF0C", it) } ?: "")) + "9000")))
        val steps = RuleChain().add(ProcessingStepChain()).add(SelectionStep()).add(CandidateStep()).add(FormFactorTerminal()).add(transaction)
        StepNode<Any>(ConstantResolver<Any>(Unit), steps, transaction, Now, transaction).launch()
        return transaction.steps
    }

    @Test
    fun theFormFactorIndicatorGetsItsLastByteBitsFourToOne() {
        // The card's indicator: its last byte's b4 set, b3 to b1 cleared; then the chain goes on.
        assertEquals(listOf("23880008"), run(tlv("9F6E", "23880007")))
        // No indicator from the card: eight bytes, the first b8, b6 and b5 set, the last b4.
        assertEquals(listOf("B000000000000008"), run(tlv("9F5D", "00")))
    }

    @Test
    fun aSelectAnswerWithNoIssuerDataGoesOnWithoutAFormFactor() {
        // No BF0C in the FCI proprietary template: nothing holds a form factor indicator, and the chain goes on.
        assertEquals(listOf("next"), run(null))
    }

    private companion object {
        const val VISA = "A0000000031010"
        const val SELECT_PPSE = "00A404000E325041592E5359532E444446303100"

        fun tlv(tag: String, vararg value: String) = value.joinToString("").let { tag + "%02X".format(it.length / 2) + it }
    }
}
