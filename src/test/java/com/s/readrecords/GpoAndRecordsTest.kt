package com.s.readrecords

import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.pipeline.Pipeline
import com.s.amount.Amount
import com.s.carddata.AnalysisFlags
import com.s.ed.ConstantResolver
import com.s.ed.OutcomeHandler
import com.s.ed.TransactionStep
import com.s.gpocommand.DataRecordRouter
import com.s.gporesponse.GpoResponseStep
import com.s.hex.HexEncoder
import com.s.init.InitStep
import com.s.tags.TagEntry
import com.s.tags.TagStore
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
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class GpoAndRecordsTest {
    private class RawAnswer(private val bytes: ByteArray) : ApduResponse {
        override fun isSuccessful() = true
        override fun setContent(content: Any?) {}
        override fun getContent(): Any = bytes
        override fun setError(error: ApduError?) {}
        override fun getError(): ApduError? = null
        override fun isExecutionFailed() = false
    }

    /** The card stand-in: answers each command it knows (hex), else 6A83 (record not found). */
    private class CardStandIn(private val answers: Map<String, String>) : CardConnector {
        val received = mutableListOf<String>()
        override fun execute(request: ApduRequest<*>): ApduResponse {
            val command = HexEncoder.encode(request.toByteArray())
            received += command
            return RawAnswer(HexConverter.hexToBytes(answers[command] ?: "6A83"))
        }
    }

    private class Transaction(val connector: CardStandIn) : TransactionContext, OutcomeHandler {
        val steps = mutableListOf<String>()
        private val data = ProcessingData(AnalysisFlags(byteArrayOf(0)), CardQualifiers(byteArrayOf(0, 0)),
            TerminalTransactionQualifiers(), CcvData(null))
        private val card = Card(connector)
        override val transactionData get() = error("no transaction data here")
        override val config get() = error("no configuration here")
        override fun isOnline() = false
        override fun start(contextStep: ContextStep<TransactionContext>) = error("not started here")
        override fun processingData() = data
        override fun card() = card
        override fun tryAgain(type: TryAgainOutcomeType) { steps += "try again" }
        override fun onUiStatus(status: UiStatus) { steps += "ui $status" }
        override fun onUiRequest(request: UiRequest) { steps += "${request.messageIdentifier}" }
        override fun decline() { steps += "decline" }
        override fun goOnline() { steps += "online" }
        override fun complete() { steps += "complete" }
        override fun switchInterface() { steps += "switch" }
        override fun moveTo(step: TransactionStep, message: UiRequest.MessageIdentifier?) { steps += "move to $step" }
    }

    /** Runs the card's work at once. */
    private object Now : Requester {
        override fun request(delayMillis: Long) = error("no timed request here")
        override fun request() = object : Requester.Execution {
            override fun <R> execute(work: () -> R, onResult: ((R) -> Unit)?, onError: (Throwable) -> Unit) {
                val result = try { work() } catch (e: Throwable) { onError(e); return }
                onResult?.invoke(result)
            }
        }
    }

    private class Next(private val transaction: Transaction) : Rule {
        override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
        override fun evaluate(flow: StepNode<*>) { transaction.steps += "next" }
    }

    /** [steps] on the transaction's processing data over a card answering [answers], then the next step. */
    private fun run(answers: Map<String, String>, vararg steps: Rule, prepare: (ProcessingData) -> Unit = {}): Transaction {
        val transaction = Transaction(CardStandIn(answers))
        prepare(transaction.processingData())
        val chain = RuleChain()
        steps.forEach { chain.add(it) }
        StepNode<Unit>(ConstantResolver(Unit), chain.add(Next(transaction)), transaction, Now, transaction).launch()
        return transaction
    }

    private fun hex(tlv: Tlv?) = tlv?.content?.let { HexEncoder.encode(it) }

    /** The card's answer to GET PROCESSING OPTIONS (empty PDOL) kept in the processing data, as the record steps find it. */
    private fun answered(answer: String): (ProcessingData) -> Unit = { data ->
        data.k = Card(CardStandIn(mapOf("80A8000002830000" to answer))).getProcessingOptions(0, HexConverter.hexToBytes("8300"))
    }

    @Test
    fun gpoThenTheAflRecordsLeaveTheCardDataInTheProcessingData() {
        val gpo = "80A800000683043600400000"
        val answers = mapOf(
            // Format 2: AIP, AFL (SFI 1 record 1; SFI 2 records 1 and 2, the first for ODA), ATC, IAD, CID, CPR.
            gpo to "772682021980940808010100100102019F360200019F100706011203A000009F2701809F710200009000",
            "00B2010C00" to "70105A0854133300896010105F24032512319000",
            "00B2011400" to "70058C039F02069000",
            "00B2021400" to "70045F3401019000")
        val transaction = run(answers, InitStep(), DataRecordRouter(), GpoResponseStep(), ReadRecordsStep()) { data ->
            data.tagStore = TagStore(mutableListOf(TagEntry("9F66", HexConverter.hexToBytes("36004000"))))
            // The selected candidate's combination exceeds the reader's contactless floor limit.
            data.preProcessingData = Dashboard(TransactionData(Amount(BigDecimal.TEN), TransactionType.PURCHASE), emptyList()).apply {
                a += Pair(CombinationConfiguration("A0000001523010", "06", null, null, null, null, null, null, false, false, false,
                    false, null, null, null, null), a_2(null, false, 0).apply { f = true })
            }
            data.candidateList = AdminOverlayRetry(mutableListOf()).apply {
                current = CardCandidate("A0000001523010", "A0000001523010", "06", Tlv("87"), null, Tlv("BF0C"), false, false, false, true, emptyList())
            }
        }
        val data = transaction.processingData()

        assertEquals(listOf("next"), transaction.steps)
        assertEquals(listOf(gpo, "00B2010C00", "00B2011400", "00B2021400"), transaction.connector.received)
        assertEquals("0801010010010201", hex(data.d("94")))
        assertEquals("5413330089601010", HexEncoder.encode(data.pan!!))
        assertEquals("251231", hex(data.d("5F24")))
        assertEquals("9F0206", hex(data.d("8C")))
        assertEquals("01", hex(data.d("5F34")))
        // The records for offline data authentication: none of SFI 1, the first of SFI 2.
        assertEquals(listOf(0, 1), data.l.map { it.records.size })
        assertEquals("8C039F0206", HexEncoder.encode(data.l[1].records[0]))
        // Terminal risk management performed (TSI byte 1 b4); transaction exceeds floor limit (TVR byte 4 b8).
        assertEquals("0800", data.i().toHexString())
        assertEquals("0000008000", data.j().toHexString())
    }

    @Test
    fun aflRulesDecideWhichRecordsAreRead() {
        // An AFL that is not whole four-byte entries fails the data validation; no record is read.
        val broken = run(emptyMap(), ReadRecordsStep(), prepare = answered("80051980080101" + "9000"))
        assertEquals(listOf("move to DATA_VALIDATION"), broken.steps)
        assertEquals(emptyList<String>(), broken.connector.received)

        // No AFL (format 2 without 94): the card is read, the cardholder may remove it.
        val noAfl = run(emptyMap(), ReadRecordsStep(), prepare = answered("7704820219809000"))
        assertEquals(listOf("ui CARD_READ", "CARD_READ_OK_REMOVE_CARD", "next"), noAfl.steps)

        // A record the card does not have ends the transaction.
        val missing = run(emptyMap(), ReadRecordsStep(), prepare = answered("8006198008010100" + "9000"))
        assertEquals(listOf("00B2010C00"), missing.connector.received)
        assertEquals(listOf("move to END"), missing.steps)

        // A data object given both in the GPO answer and a record fails the data validation.
        val twice = run(mapOf("00B2010C00" to "70048202198090 00".replace(" ", "")), ReadRecordsStep(),
            prepare = answered("8006198008010100" + "9000").andThen { data -> data.k!!.parsedData!!.tlvList!!.forEach(data::addCardData) })
        assertEquals(listOf("move to DATA_VALIDATION"), twice.steps)
    }

    private fun ((ProcessingData) -> Unit).andThen(next: (ProcessingData) -> Unit): (ProcessingData) -> Unit = { this(it); next(it) }

    @Test
    fun gpoAnswerFormatsGiveTheirDataObjects() {
        fun tlvs(answer: String) = Card(CardStandIn(mapOf("80A8000002830000" to answer)))
            .getProcessingOptions(0, HexConverter.hexToBytes("8300")).parsedData!!.tlvList!!.map { "${it.tag}=${hex(it)}" }
        // Format 1: AIP then AFL in one value.
        assertEquals(listOf("82=1980", "94=08010100"), tlvs("8006198008010100" + "9000"))
        // Format 2: the template's data objects.
        assertEquals(listOf("82=1980", "9F36=0001"), tlvs("7709820219809F36020001" + "9000"))
        // Neither format: no data objects, so the GPO answer checks end the transaction.
        assertEquals(emptyList<String>(), tlvs("6F00" + "9000"))
        val refused = run(emptyMap(), GpoResponseStep(), prepare = answered("6F00" + "9000"))
        assertEquals(listOf("move to END"), refused.steps)
    }
}
