package com.sdk.pin

import com.braroren.cvm.NoCvmOutcomeStep
import com.braroren.cvmstate.CvmState
import com.gardatia.engine.RuleChain
import com.s.carddata.AnalysisFlags
import com.s.ed.ConstantResolver
import com.sdk.context.NoRequests
import com.sdk.context.RecordingTransaction
import com.sdk.cvm.CardQualifiers
import com.sdk.cvm.CcvData
import com.sdk.cvm.CvmStateResolver
import com.sdk.execution.StepNode
import com.sdk.requirement.CvmRequirementStep
import com.shared.bits.ByteInfo
import com.shared.bits.ByteInfo.AnalysisField
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Cardholder verification of the contactless kernel: CVM required, then online PIN, signature, CD-CVM or no CVM. */
class CvmSelectionTest {
    /** The step after cardholder verification: runs only when it hands on. */
    private fun hex(s: String) = s.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    /** Runs the CVM steps on the reader's TTQ and the card's CTQ, given in hex. */
    private fun verify(ttq: String, ctq: String, noCvm: Boolean = false): RecordingTransaction {
        // Terminal capabilities 9F33 byte 2 b4: no CVM.
        val transaction = RecordingTransaction(ProcessingData(AnalysisFlags(byteArrayOf(0x80.toByte())), CardQualifiers(hex(ctq)),
            TerminalTransactionQualifiers(hex(ttq)), CcvData(null)), ReaderConfiguration(emptyList(), TerminalConfiguration(
            TerminalCapabilitiesQualifiers(listOf(ByteInfo(0), ByteInfo(if (noCvm) 0x08 else 0), ByteInfo(0))))))
        val steps = RuleChain().add(CvmRequirementStep()).add(OnlinePinStep()).add(transaction)
        StepNode<Any>(CvmStateResolver(), steps, transaction, NoRequests, transaction).launch()
        return transaction
    }

    private fun RecordingTransaction.cvm() = processingData().outcomeParameters?.cvm

    @Test
    fun onlinePinWhenTheCardAsksForItAndTheReaderTakesIt() {
        // TTQ byte 1 b3 online PIN supported, byte 2 b7 CVM required (amount over the CVM limit); CTQ byte 1 b8 online PIN required.
        val pin = verify("04400000", "8000")
        assertEquals(CardholderVerificationMethod.ONLINE_PIN, pin.cvm())
        assertTrue(pin.processingData().j().analysisFlags.isBitSet(AnalysisField.THIRD))
        assertTrue(pin.processingData().i().flags.isBitSet(AnalysisField.SEVENTH))
        assertEquals(listOf("next"), pin.steps)
        // Online PIN asked but not supported: signature, when the card allows falling back to it (CTQ byte 2 b2).
        val fallback = verify("02400000", "8002")
        assertEquals(CardholderVerificationMethod.SIGNATURE, fallback.cvm())
        assertFalse(fallback.processingData().j().analysisFlags.isBitSet(AnalysisField.THIRD))
        assertEquals(listOf("next"), fallback.steps)
    }

    @Test
    fun signatureCdCvmOrNoCvmElseVerificationFails() {
        // CTQ byte 1 b7 signature required, TTQ byte 1 b2 signature supported.
        assertEquals(CardholderVerificationMethod.SIGNATURE, verify("02400000", "4000").cvm())
        // CTQ byte 2 b8 CD-CVM performed, TTQ byte 3 b7 CD-CVM supported.
        val cdCvm = verify("00404000", "0080")
        assertEquals(CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED, cdCvm.cvm())
        assertEquals(listOf("next"), cdCvm.steps)
        // CD-CVM performed but the reader does not support it; CTQ byte 2 b1 fallback to no CVM, 9F33 no CVM.
        val noCvm = verify("00400000", "0081", noCvm = true)
        assertEquals(CardholderVerificationMethod.NO_CVM, noCvm.cvm())
        assertEquals(listOf("next"), noCvm.steps)
        // Nothing fits: TVR byte 3 b8 (cardholder verification not successful), on to the outcome.
        val none = verify("00400000", "0001")
        assertNull(none.cvm())
        assertTrue(none.processingData().j().analysisFlags.isBitSet(AnalysisField.EIGHTH))
        assertEquals(listOf("move to OUTCOME"), none.steps)
    }

    @Test
    fun onlineFlowWithoutCvmEndsWithNoCvm() {
        for ((noCvm, expected) in listOf(true to listOf<String>(), false to listOf("next"))) {
            val transaction = verify("00000000", "0000")
            transaction.steps.clear()
            StepNode<Any>(ConstantResolver(CvmState(true, noCvm)), RuleChain().add(NoCvmOutcomeStep()).add(transaction),
                transaction, NoRequests, transaction).launch()
            assertEquals(expected, transaction.steps)
            assertEquals(if (noCvm) CardholderVerificationMethod.NO_CVM else null, transaction.cvm())
        }
    }
}
