/*
 * Runs PPSE selection, candidate list building and final selection as one RuleChain against a
 * CardStandIn that answers from a command-to-response map. The nested Transaction is context,
 * outcome handler and last rule of the StepNode, so it records where the chain ended: moveTo keeps
 * the step, and reaching evaluate marks the hand-on. Companion helpers build the hex commands and
 * TLV answers the map is keyed and filled with.
 */
package com.s.ppse

import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.pipeline.Pipeline
import com.lorlatec.processing.ProcessingStepChain
import com.s.amount.Amount
import com.s.carddata.AnalysisFlags
import com.s.ed.OutcomeHandler
import com.s.ed.TransactionStep
import com.s.hex.HexEncoder
import com.s.payment.billing.SelectionStep
import com.sdk.context.Now
import com.sdk.context.TransactionContext
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.execution.ContextStep
import com.sdk.execution.StepNode
import com.sdk.execution.UiStatus
import com.talrolio.mpos.sdk.card.Card
import com.talrolio.mpos.sdk.card.connectors.CardStandIn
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.math.BigDecimal

class ApplicationSelectionTest {
    /** The transaction on the card stand-in. The last step records that the chain handed on. */
    private class Transaction(private val card: CardStandIn) : TransactionContext, OutcomeHandler, Rule {
        override val transactionData = TransactionData(Amount(BigDecimal("10.00")), TransactionType.PURCHASE)
        /**
         * Only these two AIDs can become candidates. A PPSE entry for any other AID, such as
         * OTHER, never becomes one.
         */
        override val config = ReaderConfiguration(listOf(TransactionTypeConfiguration(TransactionType.PURCHASE,
            listOf(combination(MASTERCARD, "02"), combination(VISA, "03")))), TerminalConfiguration(TerminalCapabilitiesQualifiers(emptyList())))
        val data = ProcessingData(AnalysisFlags(byteArrayOf(0)), CardQualifiers(null), TerminalTransactionQualifiers(), CcvData(null))
        var movedTo: TransactionStep? = null
        var handedOn = false
        override fun isOnline() = false
        /**
         * Each error() stub throws, so a test fails if selection takes a path it does not expect.
         */
        override fun start(contextStep: ContextStep<TransactionContext>) = error("not started here")
        override fun processingData() = data
        override fun card() = Card(card)
        override fun tryAgain(type: TryAgainOutcomeType) = error("no retry here")
        override fun onUiStatus(status: UiStatus) {}
        override fun onUiRequest(request: UiRequest) {}
        override fun decline() = error("no decline here")
        override fun goOnline() = error("not online here")
        override fun complete() = error("not complete here")
        override fun switchInterface() = error("no other interface here")
        /**
         * This is the chain's way out: the step is kept for the test to read, and the message is
         * ignored.
         */
        override fun moveTo(step: TransactionStep, message: UiRequest.MessageIdentifier?) { movedTo = step }
        override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)
        /**
         * It is reached only if every earlier rule hands on, so handedOn true with movedTo null
         * means final selection completed.
         */
        override fun evaluate(flow: StepNode<*>) { handedOn = true }
    }

    /** Pre-processing, PPSE and the candidate list (SelectionStep), then final selection (CandidateStep). */
    private fun select(answers: Map<String, String>): Pair<Transaction, CardStandIn> {
        // Commands missing from answers get "6A82" back, and the steps handle that as a refusal.
        val card = CardStandIn(answers, "6A82")
        val run = Transaction(card)
        // The resolver lambda returns Unit and run fills the context, outcome and rule roles. The
        // results can be read as soon as launch returns.
        StepNode<Any>({ _: StepNode<Any> -> Unit },
            RuleChain().add(ProcessingStepChain()).add(SelectionStep()).add(CandidateStep()).add(run), run, Now, run).launch()
        return run to card
    }

    @Test
    fun ppseCandidateListAndFinalSelectionLeaveTheSelectedApplication() {
        // Inside the map, select(VISA) is the companion's String overload that builds the SELECT
        // command, not this map overload.
        val (run, card) = select(mapOf(
            SELECT_PPSE to ppse(entry(VISA, "02", "03"), entry(MASTERCARD, "01", "02"), entry(OTHER, "01", null)),
            // The first candidate (priority 1) is refused; the next one is selected with its PDOL.
            select(VISA) to tlv("6F", tlv("84", VISA), tlv("A5", tlv("50", "56495341"), tlv("87", "02"), tlv("9F38", "9F66049F0206"))) + "9000"))
        // Candidates are tried in PPSE priority order, so MASTERCARD (01) comes before VISA (02),
        // and OTHER is never selected.
        assertEquals(listOf(SELECT_PPSE, select(MASTERCARD), select(VISA)), card.commands)
        // kernelId is compared with the AIDs here, as asserted; the refused MASTERCARD candidate
        // stays in the list.
        assertEquals(listOf(MASTERCARD, VISA), run.data.candidateList!!.candidates.map { it.kernelId })
        assertEquals(VISA, run.data.candidateList!!.current!!.kernelId)
        // The GPO reads the pre-processing indicators of the selected candidate's combination.
        assertSame(run.data.preProcessingData!!.a[1].second, run.data.m())
        // j holds the selected application's SELECT answer, parsed so that its TLVs can be looked
        // up.
        val answer = run.data.j!!
        assertEquals(VISA, HexEncoder.encode(answer.findTlv("84")!!.content!!))
        assertEquals("9F66049F0206", HexEncoder.encode(answer.findTlv("9F38")!!.content!!))
        assertEquals(true, run.handedOn)
        assertNull(run.movedTo)
    }

    @Test
    fun noMatchingApplicationOrNoneSelectableEndsTheSelection() {
        val (unknown, _) = select(mapOf(SELECT_PPSE to ppse(entry(OTHER, "01", null))))
        assertEquals(TransactionStep.EMPTY_CANDIDATE_LIST, unknown.movedTo)
        assertNull(unknown.data.candidateList)

        val (noPpse, card) = select(emptyMap())
        assertEquals(listOf(SELECT_PPSE), card.commands)
        assertEquals(TransactionStep.EMPTY_CANDIDATE_LIST, noPpse.movedTo)

        // A single candidate whose SELECT is refused exhausts the list. That ends at a different
        // step than the empty-list case, stores no answer and stops the chain before the last
        // rule.
        val (refused, refusedCard) = select(mapOf(SELECT_PPSE to ppse(entry(MASTERCARD, "01", "02"))))
        assertEquals(listOf(SELECT_PPSE, select(MASTERCARD)), refusedCard.commands)
        assertEquals(TransactionStep.NO_MORE_CANDIDATES, refused.movedTo)
        assertNull(refused.data.j)
        assertEquals(false, refused.handedOn)
    }

    private companion object {
        const val MASTERCARD = "A0000000041010"
        const val VISA = "A0000000031010"
        const val OTHER = "A0000000651010"
        /** SELECT of 2PAY.SYS.DDF01. */
        const val SELECT_PPSE = "00A404000E325041592E5359532E444446303100"

        fun combination(aid: String, kernelId: String) = CombinationConfiguration(aid, kernelId, null,
            TerminalTransactionQualifiers("36000000"), Amount(BigDecimal("100.00")),
            null, null, null, false, false, false, false, null, null, null, null)

        /**
         * The value parts are joined, then written as tag, one length byte (hex length / 2),
         * value; for example, tlv("87", "02") gives "870102".
         */
        fun tlv(tag: String, vararg value: String) = value.joinToString("").let { tag + "%02X".format(it.length / 2) + it }

        /**
         * The command is 00A40400, then Lc, the AID and Le 00. The 14-hex-digit VISA AID is 7
         * bytes, giving "00A4040007A000000003101000".
         */
        fun select(aid: String) = "00A40400" + "%02X".format(aid.length / 2) + aid + "00"

        /** A PPSE directory entry: ADF name, priority and, when given, kernel identifier. */
        fun entry(aid: String, priority: String, kernelId: String?) =
            tlv("61", tlv("4F", aid), tlv("87", priority), kernelId?.let { tlv("9F2A", it) } ?: "")

        /**
         * Builds template 6F with tag 84 holding the same name SELECT_PPSE carries, and the
         * entries in BF0C inside A5, then the 9000 status word.
         */
        fun ppse(vararg entries: String) =
            tlv("6F", tlv("84", "325041592E5359532E4444463031"), tlv("A5", tlv("BF0C", *entries))) + "9000"
    }
}
