/*
 * Runs TvrFlowValidation over the cryptogram information data with an allowed length of one byte,
 * and checks which exit it takes and what it writes into the TVR.
 */
package com.s.tvr

import com.gardatia.engine.RuleChain
import com.gardatia.records.ProcessingTlvs
import com.s.ed.ConstantResolver
import com.sdk.context.NoRequests
import com.sdk.context.RecordingTransaction
import com.sdk.execution.StepNode
import com.support.hex.HexConverter
import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import org.junit.Assert.assertEquals
import org.junit.Test

class TvrFlowValidationTest {
    /** The steps taken and the TVR after the validation of the CID over the card's [cid]. */
    private fun validate(cid: String): Pair<List<String>, String> {
        // The transaction records exits but is not in the rule chain, so a pass-on leaves no
        // "next".
        val transaction = RecordingTransaction()
        val tlvs = ProcessingTlvs(transaction.processingData(),
            listOf(Tlv(Billing.CRYPTOGRAM_INFORMATION_DATA.Billing(), HexConverter.hexToBytes(cid))))
        StepNode<ProcessingTlvs>(ConstantResolver(tlvs),
            RuleChain().add(TvrFlowValidation(Billing.CRYPTOGRAM_INFORMATION_DATA, IntRange(1, 1))),
            transaction, NoRequests, transaction).launch()
        // Steps as recorded, paired with the TVR from j() as hex.
        return transaction.steps to transaction.processingData().j().toHexString()
    }

    @Test
    fun aValidTagMarksOfflineDataAuthenticationNotPerformedAndEnds() {
        assertEquals(listOf("move to END") to "8000000000", validate("80"))
        // A two-byte value falls outside the 1..1 range: no exit is taken and the TVR stays all
        // zero.
        assertEquals(emptyList<String>() to "0000000000", validate("8000"))
    }
}
