/*
 * Runs card-data checks as the single rule before a RecordingTransaction on a StepNode, and
 * compares the steps the transaction records. A check that hands on records "next", one that ends
 * the transaction records "move to END" with an optional message, and one that stops without
 * either records nothing. Card data is given as tag and hex pairs turned into Tlv objects. They
 * are either wrapped in ProcessingTlvs or, for CardDataCheckFlow, set as the content of a
 * GetProcessingOptionsResponse on the processing data. Some cases also compare the hex of j() on
 * the processing data.
 */
package com.s.checks

import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.records.ProcessingTlvs
import com.s.afl.ApplicationFileLocatorLengthCheck
import com.s.ed.ConstantResolver
import com.sdk.context.NoRequests
import com.sdk.context.RecordingTransaction
import com.sdk.gpo.GetProcessingOptionsResponse
import com.sdk.gpo.GetProcessingOptionsResult
import com.s.tvr.TvrFlowValidationStep
import com.sdk.execution.StepNode
import com.support.hex.HexConverter
import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.ranges.IntRange

class CardDataChecksTest {
    /** [step] over the card's TLVs (tag to hex value), then the next step. */
    private fun check(step: Rule, vararg tlvs: Pair<Billing, String>): List<String> = check(RecordingTransaction(), step, *tlvs)

    private fun check(transaction: RecordingTransaction, step: Rule, vararg tlvs: Pair<Billing, String>): List<String> {
        // ProcessingTlvs ties this transaction's processing data to the card TLVs, and
        // ConstantResolver hands that same object to the node.
        val cardTlvs = ProcessingTlvs(transaction.processingData(), tlvs.map { (tag, hex) -> Tlv(tag.Billing(), HexConverter.hexToBytes(hex)) })
        StepNode<ProcessingTlvs>(ConstantResolver(cardTlvs), RuleChain().add(step).add(transaction), transaction, NoRequests, transaction).launch()
        return transaction.steps
    }

    @Test
    fun missingCryptogramOrSignedDataEndsTheTransaction() {
        assertEquals(listOf("next"), check(IsApplicationCryptogramPresentStep(), Billing.APPLICATION_CRYPTOGRAM to "1122334455667788"))
        // With only an AFL and no cryptogram, the check ends the transaction with no message.
        assertEquals(listOf("move to END"), check(IsApplicationCryptogramPresentStep(), Billing.APPLICATION_FILE_LOCATOR_AFL to "08010100"))
        assertEquals(listOf("next"), check(SignedDynamicApplicationDataCheck(), Billing.SIGNED_DYNAMIC_APPLICATION_DATA to "6A05"))
        // With no TLVs at all, the ending carries INSERT_SWIPE_OR_TRY_ANOTHER_CARD.
        assertEquals(listOf("move to END INSERT_SWIPE_OR_TRY_ANOTHER_CARD"), check(SignedDynamicApplicationDataCheck()))
    }

    @Test
    fun tagOutsideItsLengthRangeFinishesTheValidation() {
        val cid = Billing.CRYPTOGRAM_INFORMATION_DATA
        assertEquals(listOf("next"), check(TvrFlowValidationStep(cid, IntRange(1, 1)), cid to "80"))
        // With range 1..1, a two-byte value records nothing at all. A null range lets the same two
        // bytes hand on.
        assertEquals(emptyList<String>(), check(TvrFlowValidationStep(cid, IntRange(1, 1)), cid to "8000"))
        assertEquals(listOf("next"), check(TvrFlowValidationStep(cid, null), cid to "8000"))
    }

    @Test
    fun applicationFileLocatorOfAValidLengthMarksTheTvr() {
        val afl = Billing.APPLICATION_FILE_LOCATOR_AFL
        val transaction = RecordingTransaction()
        // Eight bytes (two entries): the TVR notes offline data authentication not performed (byte 1 b8), the next step runs.
        assertEquals(listOf("next"), check(transaction, ApplicationFileLocatorLengthCheck(), afl to "0801010010010100"))
        assertEquals("8000000000", transaction.processingData().j().toHexString())
        // Four bytes: the transaction ends.
        assertEquals(listOf("move to END"), check(ApplicationFileLocatorLengthCheck(), afl to "08010100"))
    }

    @Test
    fun cardDataOfTheProcessingOptionsIsChecked() {
        fun flow(vararg tlvs: Pair<Billing, String>, answered: Boolean = true): Pair<List<String>, String> {
            val transaction = RecordingTransaction()
            val data = transaction.processingData()
            // When answered is false, k is left as it is, and the flow ends with a plain move to
            // END while j() stays all zero.
            if (answered) data.k = GetProcessingOptionsResponse().apply {
                setContent(object : GetProcessingOptionsResult {
                    override val tlvList = tlvs.map { (tag, hex) -> Tlv(tag.Billing(), HexConverter.hexToBytes(hex)) }
                })
            }
            StepNode<ProcessingData>(ConstantResolver(data), RuleChain().add(CardDataCheckFlow()).add(transaction), transaction, NoRequests, transaction).launch()
            return transaction.steps to data.j().toHexString()
        }
        val afl = Billing.APPLICATION_FILE_LOCATOR_AFL to "0801010010010100"
        val cryptogram = Billing.APPLICATION_CRYPTOGRAM to "1122334455667788"
        assertEquals(listOf("next") to "8000000000", flow(afl, cryptogram, Billing.SIGNED_DYNAMIC_APPLICATION_DATA to "6A05"))
        // Leaving out the signed data ends with the card message, yet j() still reads 8000000000.
        assertEquals(listOf("move to END INSERT_SWIPE_OR_TRY_ANOTHER_CARD") to "8000000000", flow(afl, cryptogram))
        assertEquals(listOf("move to END") to "0000000000", flow(answered = false))
    }
}
