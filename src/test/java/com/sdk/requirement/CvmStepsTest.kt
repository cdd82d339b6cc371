/*
 * Runs single CVM steps of the contactless kernel over a recording transaction and checks whether
 * the reader's TTQ or the card's CTQ requires a CVM. It also checks whether signature fallback
 * gives a signature outcome, and which CVM the selection step picks from mobile data, or that it
 * marks cardholder verification failed and moves to the outcome. Each step runs first in a rule
 * chain ending with the transaction, so "next" in steps means the step handed on and an empty list
 * means it stopped the chain.
 */
package com.sdk.requirement

import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.s.carddata.AnalysisFlags
import com.s.cvmselection.CvmSelectionStep
import com.s.ed.ConstantResolver
import com.s.ed.Resolver
import com.sdk.context.NoRequests
import com.sdk.context.RecordingTransaction
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.cvm.CvmStateResolver
import com.sdk.execution.StepNode
import com.sdk.signature.SignatureFallbackStep
import com.seltabex.config.SignatureDataFactory
import com.shared.bits.ByteInfo.AnalysisField
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CvmStepsTest {
    /** The step after the one under test: runs only when that one hands on. */
    /** A transaction with the reader's TTQ, the card's CTQ and CCV data given in hex. */
    private fun transaction(ttq: String, ctq: String, ccv: String = "0000000000000000") = RecordingTransaction(ProcessingData(
        AnalysisFlags(byteArrayOf(0x80.toByte())), CardQualifiers(hex(ctq)), TerminalTransactionQualifiers(hex(ttq)), CcvData(hex(ccv))),
        ReaderConfiguration(emptyList(), TerminalConfiguration(TerminalCapabilitiesQualifiers(emptyList()))))

    /**
     * Two hex digits per byte: "8002" gives 0x80, 0x02.
     */
    private fun hex(s: String) = s.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    private fun run(transaction: RecordingTransaction, resolver: Resolver<*>, step: Rule) {
        // NoRequests makes any timed request or execution throw, so the steps must finish without
        // one.
        StepNode<Any>(resolver, RuleChain().add(step).add(transaction), transaction, NoRequests, transaction).launch()
    }

    @Test
    fun cvmIsRequiredByTheReaderOrByTheCardElseTheCvmStepsEnd() {
        // TTQ byte 2 b7: CVM required.
        val byReader = transaction("20400000", "0000")
        run(byReader, CvmStateResolver(), CvmRequirementStep())
        assertEquals(listOf("next"), byReader.steps)
        // The reader's requirement shows up as the SEVENTH bit of the i() flags.
        assertTrue(byReader.processingData().i().flags.isBitSet(AnalysisField.SEVENTH))
        // CTQ byte 1 b8 / b7: online PIN / signature required.
        for (ctq in listOf("8000", "4000")) {
            // TTQ without the CVM-required bit, so only the CTQ can ask for a CVM.
            val byCard = transaction("20000000", ctq)
            run(byCard, CvmStateResolver(), CvmRequirementStep())
            assertEquals(listOf("next"), byCard.steps)
        }
        val none = transaction("20000000", "0000")
        run(none, CvmStateResolver(), CvmRequirementStep())
        // Neither side requires a CVM: the step stops the chain and sets no flag.
        assertEquals(emptyList<String>(), none.steps)
        assertFalse(none.processingData().i().flags.isBitSet(AnalysisField.SEVENTH))
    }

    @Test
    fun signatureFallbackGivesASignatureOutcomeOnlyWhenTheReaderTakesSignatures() {
        // CTQ byte 2 b2: CVM fallback to signature allowed; TTQ byte 1 b2: signature supported.
        val signs = transaction("22000000", "8002")
        // SignatureDataFactory supplies the data this step resolves before it runs.
        run(signs, SignatureDataFactory(), SignatureFallbackStep())
        val outcome = signs.processingData().outcomeParameters!!
        assertEquals(CardholderVerificationMethod.SIGNATURE, outcome.cvm)
        assertEquals(UiRequest.MessageIdentifier.APPROVED_PLEASE_SIGN, outcome.uiRequestOnOutcome!!.messageIdentifier)
        // Setting the signature outcome stops the chain, so no "next" follows.
        assertEquals(emptyList<String>(), signs.steps)

        // Same CTQ, but TTQ byte 1 lacks signature support, so no outcome is set and the chain
        // goes on.
        val noSignature = transaction("20000000", "8002")
        run(noSignature, SignatureDataFactory(), SignatureFallbackStep())
        assertNull(noSignature.processingData().outcomeParameters)
        assertEquals(listOf("next"), noSignature.steps)
    }

    @Test
    fun cvmSelectionOnMobileGivesConfirmationCodeOrSignatureElseTheOutcomeWithCvmFailed() {
        // CCV data byte 2 b1.
        val confirmed = transaction("20000000", "0000", "0001000000000000")
        // The selection step needs no resolved data, so the resolver gives Unit.
        run(confirmed, ConstantResolver(Unit), CvmSelectionStep())
        assertEquals(CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED, confirmed.processingData().outcomeParameters!!.cvm)
        assertEquals(listOf("next"), confirmed.steps)

        val signs = transaction("22000000", "0002")
        run(signs, ConstantResolver(Unit), CvmSelectionStep())
        // CTQ byte 2 b2 allows signature, and TTQ byte 1 b2 supports it.
        assertEquals(CardholderVerificationMethod.SIGNATURE, signs.processingData().outcomeParameters!!.cvm)
        assertEquals(listOf("next"), signs.steps)

        // Nothing fits: TVR byte 3 b8 (cardholder verification not successful), on to the outcome.
        val none = transaction("20000000", "0000")
        run(none, ConstantResolver(Unit), CvmSelectionStep())
        // No outcome parameters are created, so the failure shows only in the TVR and the exit.
        assertNull(none.processingData().outcomeParameters)
        assertTrue(none.processingData().j().analysisFlags.isBitSet(AnalysisField.EIGHTH))
        assertEquals(listOf("move to OUTCOME"), none.steps)
    }
}
