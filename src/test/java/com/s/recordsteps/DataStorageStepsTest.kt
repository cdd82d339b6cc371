/*
 * Checks two data storage steps over a Transaction that records card commands and chain steps.
 * TlvUpdater writes the values of a DataStorage PdolUpdate into the processing data's tag store
 * before DataRecordRouter sends GET PROCESSING OPTIONS with them. RecordResolver turns the current
 * candidate's container TLVs into ReadDataStorageData for a sub-chain, and clearFlag ends that
 * sub-chain while the parent chain goes on.
 */
package com.s.recordsteps

import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.pipeline.Pipeline
import com.s.carddata.AnalysisFlags
import com.s.do_.ReadDataStorageData
import com.s.ed.ConstantResolver
import com.s.ed.Resolver
import com.s.gpocommand.DataRecordRouter
import com.s.hex.HexEncoder
import com.s.records.RecordResolver
import com.s.tags.TagEntry
import com.s.tags.TagStore
import com.sdk.context.Now
import com.sdk.context.RecordingTransaction
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.StepNode
import com.support.hex.HexConverter
import com.talrolio.mpos.sdk.card.connectors.CardStandIn
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.external.readdatarecord.PdolUpdate
import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import emv.AdminOverlayRetry
import emv.candidate.CardCandidate
import org.junit.Assert.assertEquals
import org.junit.Test

class DataStorageStepsTest {
    /**
     * The transaction on a card stand-in that answers every command with a GPO answer (format 1: AIP 1980, no AFL); its
     * work runs at once.
     */
    private class Transaction(val card: CardStandIn = CardStandIn(emptyMap(), "800219809000")) : RecordingTransaction(
        ProcessingData(AnalysisFlags(byteArrayOf(0)), CardQualifiers(byteArrayOf(0, 0)), TerminalTransactionQualifiers(), CcvData(null)),
        connector = card) {
        /**
         * This is the same ProcessingData instance that the steps change, so the tests read their
         * results from it.
         */
        val data = processingData()

        /**
         * The rules run in order, with this transaction as the last rule, and apply returns the
         * transaction for reading afterwards.
         */
        fun run(resolver: Resolver<*>, vararg rules: Rule) = apply {
            val chain = RuleChain()
            rules.forEach { chain.add(it) }
            StepNode<Any>(resolver, chain.add(this), this, Now, this).launch()
        }
    }

    /**
     * Each pair is a tag and its hex value, kept in the given order.
     */
    private fun store(vararg entries: Pair<String, String>) = TagStore(entries.map { TagEntry(it.first, HexConverter.hexToBytes(it.second)) })

    @Test
    fun theDataStorageReadUpdatesThePdolValuesTheGpoSends() {
        val transaction = Transaction()
        val data = transaction.data
        data.tagStore = store("9F66" to "36004000", "9F02" to "000000001000")
        // The data storage read gave a new TTQ and a tag the PDOL does not ask for.
        data.b = DataStorage(Tlv("9F7F"), byteArrayOf(1), PdolUpdate(listOf(Tlv("9F66", HexConverter.hexToBytes("B6004000")),
            Tlv("9F7C", HexConverter.hexToBytes("01")))))
        // TlvUpdater must run before DataRecordRouter so that the GPO carries the updated values.
        transaction.run(ConstantResolver(Unit), TlvUpdater(), DataRecordRouter())

        // 9F66 is updated in place, and 9F7C, which was not in the store, is not added.
        assertEquals(listOf("9F66", "9F02"), data.e().toTlvList().map { it.tag })
        assertEquals("B6004000000000001000", HexEncoder.encode(data.e().toByteArray()))
        // The data is 83 0A plus 10 value bytes (4 of 9F66 and 6 of 9F02), which makes Lc 0x0C =
        // 12, followed by Le 00.
        assertEquals(listOf("80A800000C830AB600400000000000100000"), transaction.card.commands)
        assertEquals(listOf("next"), transaction.steps)

        // Without a data storage the store stays as it was and the chain goes on.
        val plain = Transaction()
        plain.data.tagStore = store("9F66" to "36004000")
        // data.b is left unset here.
        plain.run(ConstantResolver(Unit), TlvUpdater())
        assertEquals("36004000", HexEncoder.encode(plain.data.e().toByteArray()))
        assertEquals(listOf("next"), plain.steps)
    }

    @Test
    fun theRecordResolverBatchesTheCandidatesContainersAndClearFlagLeavesTheSubChain() {
        val transaction = Transaction()
        transaction.data.tagStore = store("9F66" to "36004000")
        transaction.data.candidateList = AdminOverlayRetry(mutableListOf()).apply {
            current = CardCandidate("A0000001523010", "A0000001523010", "06", Tlv("87"), null, Tlv("BF0C"), false, true, false, true,
                listOf(Tlv("DF01", HexConverter.hexToBytes("0102")), Tlv("DF02", HexConverter.hexToBytes("03"))))
        }
        // K is set beforehand, so reading false after the run shows that clearFlag reset it.
        transaction.data.K = true
        var resolved: ReadDataStorageData? = null
        // Records the ReadDataStorageData the resolver built, then leaves the sub-chain.
        val clearFlag = object : ChainStep<ReadDataStorageData> {
            override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
            @Suppress("UNCHECKED_CAST")
            override fun evaluate(flow: StepNode<*>) {
                resolved = flow.data() as ReadDataStorageData
                ChainStep.Helpers.clearFlag(flow as StepNode<ReadDataStorageData>)
            }
        }
        // The sub-chain on the resolver's data leaves at clearFlag: the rule after it never runs, the parent goes on.
        transaction.run(ConstantResolver(Unit), object : Rule {
            override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
            // Opens a sub-chain on RecordResolver's data; the transaction is its last rule as well
            // as the parent's.
            override fun evaluate(flow: StepNode<*>) { flow.child(RecordResolver(), RuleChain().add(clearFlag).add(transaction)) }
        })

        // Each container id is tag, length and value, so DF01 with value 0102 gives DF01 02 0102.
        assertEquals(listOf("DF01020102", "DF020103"), resolved!!.supportedContainerIds.payloads.map { it.toString() })
        assertEquals(false, transaction.data.K)
        // There is only one "next": the sub-chain's transaction rule never ran, and the parent's
        // did.
        assertEquals(listOf("next"), transaction.steps)
    }
}
