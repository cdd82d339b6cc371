/*
 * Runs single record checks in a two-rule chain that ends at a RecordingTransaction. Its steps
 * show whether the check handed on ("next") or moved to another step.
 */
package com.s.recordchecks

import com.gardatia.engine.Rule
import com.gardatia.engine.RuleChain
import com.gardatia.records.ProcessingTlvs
import com.s.afl.AflData
import com.s.ed.ConstantResolver
import com.sdk.context.NoRequests
import com.sdk.context.RecordingTransaction
import com.sdk.execution.StepNode
import com.support.hex.HexConverter
import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import org.junit.Assert.assertEquals
import org.junit.Test

class RecordChecksTest {
    /**
     * Builds a Tlv from the enum constant's Billing() value and the given hex bytes.
     */
    private fun tlv(tag: Billing, hex: String) = Tlv(tag.Billing(), HexConverter.hexToBytes(hex))

    /** [step] on [data] (made from the transaction's processing data), then the next step. */
    private fun <T> check(step: Rule, data: (ProcessingData) -> T, vararg cardData: Tlv): List<String> {
        val transaction = RecordingTransaction()
        // Card data is added before the resolver reads the processing data, so the check sees it
        // as already held.
        cardData.forEach { transaction.processingData().addCardData(it) }
        StepNode<T>(ConstantResolver(data(transaction.processingData())), RuleChain().add(step).add(transaction),
            transaction, NoRequests, transaction).launch()
        return transaction.steps
    }

    @Test
    fun recordTagGivenTwiceFailsTheDataValidation() {
        val pan = tlv(Billing.APPLICATION_PRIMARY_ACCOUNT_NUMBER_PAN, "5413330089601010")
        val expiry = tlv(Billing.APPLICATION_EXPIRATION_DATE, "251231")
        // A tag that is new to both the card data and the AFL data passes.
        assertEquals(listOf("next"), check(DuplicateTagCheck(), { AflData(listOf(expiry)) }, pan))
        // The same tag in the AFL data and in earlier card data fails, and so does a tag given
        // twice in the AFL data alone.
        assertEquals(listOf("move to DATA_VALIDATION"), check(DuplicateTagCheck(), { AflData(listOf(pan)) }, pan))
        assertEquals(listOf("move to DATA_VALIDATION"), check(DuplicateTagCheck(), { AflData(listOf(expiry, expiry)) }))
    }

    @Test
    fun offlineBalanceOfAnotherLengthEndsAtTheOutcome() {
        val balance = Billing.OFFLINE_BALANCE_FOR_D_PAS
        fun records(hex: String?) = { data: ProcessingData -> ProcessingTlvs(data, listOfNotNull(hex?.let { tlv(balance, it) })) }
        // A 6-byte balance passes and a missing one is skipped; the 5-byte value below ends at
        // OUTCOME.
        assertEquals(listOf("next"), check(OfflineBalanceCheckStep(), records("000000012345")))
        assertEquals(listOf("next"), check(OfflineBalanceCheckStep(), records(null)))
        assertEquals(listOf("move to OUTCOME"), check(OfflineBalanceCheckStep(), records("0000012345")))
    }
}
