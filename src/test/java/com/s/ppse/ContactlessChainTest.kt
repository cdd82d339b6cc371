package com.s.ppse

import com.gardatia.actionanalysis.TerminalActionAnalysisStep
import com.gardatia.authentication.SignedDataStep
import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.pipeline.Pipeline
import com.lorlatec.processing.ProcessingStepChain
import com.s.amount.Amount
import com.s.carddata.AnalysisFlags
import com.s.ed.ConstantResolver
import com.s.ed.OutcomeHandler
import com.s.ed.TransactionStep
import com.s.gpocommand.DataRecordRouter
import com.s.gporesponse.GpoResponseStep
import com.s.hex.HexEncoder
import com.s.init.InitStep
import com.s.payment.billing.SelectionStep
import com.s.readrecords.ReadRecordsStep
import com.sdk.context.TransactionContext
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.cvm.CvmStateResolver
import com.sdk.execution.ContextStep
import com.sdk.execution.StepNode
import com.sdk.execution.UiStatus
import com.sdk.pin.OnlinePinStep
import com.sdk.request.Requester
import com.sdk.requirement.CvmRequirementStep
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
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The contactless steps in order on one card stand-in: PPSE, final selection, GPO, records, ODA, CVM, action analysis. */
class ContactlessChainTest {
    private class RawAnswer(private val bytes: ByteArray) : ApduResponse {
        override fun isSuccessful() = true
        override fun setContent(content: Any?) {}
        override fun getContent(): Any = bytes
        override fun setError(error: ApduError?) {}
        override fun getError(): ApduError? = null
        override fun isExecutionFailed() = false
    }

    /** The card stand-in: answers each command it knows (hex), else 6A82; keeps the commands. */
    private class CardStandIn(private val answers: Map<String, String>) : CardConnector {
        val commands = mutableListOf<String>()
        override fun execute(request: ApduRequest<*>): ApduResponse {
            val command = HexEncoder.encode(request.toByteArray())
            commands += command
            return RawAnswer(HexConverter.hexToBytes(answers[command] ?: "6A82"))
        }
    }

    /** The transaction: its CID and CTQ are the card's (9F27, 9F6C of its GPO answer); it records the exits. */
    private class Transaction(connector: CardStandIn, cid: String, ctq: String) : TransactionContext, OutcomeHandler, Requester {
        val exits = mutableListOf<String>()
        private val card = Card(connector)
        override val transactionData = TransactionData(Amount(BigDecimal("10.00")), TransactionType.PURCHASE)
        override val config = ReaderConfiguration(listOf(TransactionTypeConfiguration(TransactionType.PURCHASE, listOf(
            CombinationConfiguration(VISA, "03", null, TerminalTransactionQualifiers("36000000"), Amount(BigDecimal("100.00")),
                null, null, null, false, false, false, false, null, null, null, null)))),
            TerminalConfiguration(TerminalCapabilitiesQualifiers(emptyList())))
        // TTQ byte 1 b3 online PIN supported, byte 2 b7 CVM required.
        private val data = ProcessingData(AnalysisFlags(HexConverter.hexToBytes(cid)), CardQualifiers(HexConverter.hexToBytes(ctq)),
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
        override fun request(delayMillis: Long) = error("no timed request here")
        override fun request() = object : Requester.Execution {
            override fun <R> execute(work: () -> R, onResult: ((R) -> Unit)?, onError: (Throwable) -> Unit) {
                val result = try { work() } catch (e: Throwable) { return onError(e) }
                onResult?.invoke(result)
            }
        }
    }

    /** A rule running [rules] on a child node of [resolver]'s data (the CVM steps read the CVM state). */
    private class Sub(private val resolver: CvmStateResolver, private vararg val rules: Rule) : Rule {
        override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
        override fun evaluate(flow: StepNode<*>) = flow.child(resolver, RuleChain().apply { rules.forEach { add(it) } })
    }

    /** After the action analysis every rule handed on: the card's cryptogram stands. */
    private class Proceeded(private val transaction: Transaction) : Rule {
        override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
        override fun evaluate(flow: StepNode<*>) { transaction.exits += "proceed" }
    }

    private fun run(cid: String, ctq: String): Pair<Transaction, CardStandIn> {
        val card = CardStandIn(mapOf(
            SELECT_PPSE to tlv("6F", tlv("84", "325041592E5359532E4444463031"), tlv("A5", tlv("BF0C",
                tlv("61", tlv("4F", VISA), tlv("87", "01"), tlv("9F2A", "03"))))) + "9000",
            "00A4040007${VISA}00" to tlv("6F", tlv("84", VISA), tlv("A5", tlv("50", "56495341"), tlv("87", "01"))) + "9000",
            // Format 2: AIP, AFL (SFI 1 record 1), ATC, IAD, CID, CTQ, CPR.
            GPO to tlv("77", tlv("82", "1980"), tlv("94", "08010100"), tlv("9F36", "0001"), tlv("9F10", "06011203A00000"),
                tlv("9F27", cid), tlv("9F6C", ctq), tlv("9F71", "0000")) + "9000",
            "00B2010C00" to tlv("70", tlv("5A", "4761739001010010"), tlv("5F24", "301231")) + "9000"))
        val transaction = Transaction(card, cid, ctq)
        val steps = RuleChain().add(ProcessingStepChain()).add(SelectionStep()).add(CandidateStep()).add(InitStep())
            .add(DataRecordRouter()).add(GpoResponseStep()).add(ReadRecordsStep()).add(SignedDataStep())
            .add(Sub(CvmStateResolver(), CvmRequirementStep(), OnlinePinStep())).add(TerminalActionAnalysisStep())
            .add(Proceeded(transaction))
        StepNode<Any>(ConstantResolver<Any>(Unit), steps, transaction, transaction, transaction).launch()
        return transaction to card
    }

    @Test
    fun theStepsRunInOrderOnTheCardsAnswersToAnOutcome() {
        // A TC; the card asks for online PIN (CTQ byte 1 b8), which the reader takes; the analysis lets the TC stand: approved offline.
        val (approved, card) = run("40", "8000")
        assertEquals(listOf(SELECT_PPSE, "00A4040007${VISA}00", GPO, "00B2010C00"), card.commands)
        assertEquals("4761739001010010", HexEncoder.encode(approved.processingData().pan!!))
        assertEquals(CardholderVerificationMethod.ONLINE_PIN, approved.processingData().outcomeParameters?.cvm)
        assertEquals(listOf("proceed"), approved.exits)
        // An ARQC stands too: the online request.
        assertEquals(listOf("proceed"), run("80", "8000").first.exits)
        // An AAC is declined.
        assertEquals(listOf("decline"), run("00", "8000").first.exits)
        // The reader requires a CVM (TTQ byte 2 b7) the card offers none of: on to the outcome.
        assertEquals(listOf("move to OUTCOME"), run("40", "0000").first.exits)
    }

    private companion object {
        const val VISA = "A0000000031010"
        const val SELECT_PPSE = "00A404000E325041592E5359532E444446303100"
        const val GPO = "80A8000002830000"

        fun tlv(tag: String, vararg value: String) = value.joinToString("").let { tag + "%02X".format(it.length / 2) + it }
    }
}
