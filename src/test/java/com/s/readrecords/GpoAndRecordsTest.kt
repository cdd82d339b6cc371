package com.s.readrecords

import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.s.amount.Amount
import com.s.carddata.AnalysisFlags
import com.s.ed.ConstantResolver
import com.s.gpocommand.DataRecordRouter
import com.s.gporesponse.GpoResponseStep
import com.s.hex.HexEncoder
import com.s.init.InitStep
import com.s.tags.TagEntry
import com.s.tags.TagStore
import com.sdk.context.Now
import com.sdk.context.RecordingTransaction
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.StepNode
import com.sdk.execution.UiStatus
import com.support.hex.HexConverter
import com.talrolio.mpos.sdk.card.Card
import com.talrolio.mpos.sdk.card.connectors.CardStandIn
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionType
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
    private class Transaction(val connector: CardStandIn) : RecordingTransaction(ProcessingData(AnalysisFlags(byteArrayOf(0)),
        CardQualifiers(byteArrayOf(0, 0)), TerminalTransactionQualifiers(), CcvData(null)), connector = connector) {
        override fun onUiStatus(status: UiStatus) { steps += "ui $status" }
        override fun onUiRequest(request: UiRequest) { steps += "${request.messageIdentifier}" }
    }

    /** [steps] on the transaction's processing data over a card answering [answers], then the next step. */
    private fun run(answers: Map<String, String>, vararg steps: Rule, prepare: (ProcessingData) -> Unit = {}): Transaction {
        val transaction = Transaction(CardStandIn(answers))
        prepare(transaction.processingData())
        val chain = RuleChain()
        steps.forEach { chain.add(it) }
        StepNode<Unit>(ConstantResolver(Unit), chain.add(transaction), transaction, Now, transaction).launch()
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
        assertEquals(listOf(gpo, "00B2010C00", "00B2011400", "00B2021400"), transaction.connector.commands)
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
        assertEquals(emptyList<String>(), broken.connector.commands)

        // No AFL (format 2 without 94): the card is read, the cardholder may remove it.
        val noAfl = run(emptyMap(), ReadRecordsStep(), prepare = answered("7704820219809000"))
        assertEquals(listOf("ui CARD_READ", "CARD_READ_OK_REMOVE_CARD", "next"), noAfl.steps)

        // A record the card does not have ends the transaction.
        val missing = run(emptyMap(), ReadRecordsStep(), prepare = answered("8006198008010100" + "9000"))
        assertEquals(listOf("00B2010C00"), missing.connector.commands)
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
