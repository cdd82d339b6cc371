package com.s.gpoflow

import com.gardatia.engine.RuleChain
import com.s.ed.ConstantResolver
import com.s.gporesult.GpoResult
import com.sdk.context.NoRequests
import com.sdk.context.RecordingTransaction
import com.sdk.execution.StepNode
import com.sdk.gpo.GetProcessingOptionsResponse
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError
import com.talrolio.mpos.sdk.transaction.processing.a_2
import org.junit.Assert.assertEquals
import org.junit.Test

class CommandFlowTest {
    /** The GPO answer check on an answer with status word [statusWord] (9000: processing options given). */
    private fun answer(statusWord: Int): List<String> {
        val response = GetProcessingOptionsResponse()
        if (statusWord != 0x9000) response.setError(GetProcessingOptionsError(statusWord))
        val transaction = RecordingTransaction()
        StepNode<GpoResult>(ConstantResolver(GpoResult(response, a_2(null, false, 3))),
            RuleChain().add(CommandFlow()).add(transaction), transaction, NoRequests, transaction).launch()
        return transaction.steps
    }

    @Test
    fun gpoAnswerHandsOnOrAsksToTryAgainOrAbortsTheTransaction() {
        assertEquals(listOf("next"), answer(0x9000))
        // Command not allowed: the cardholder is to look at the phone and present it again.
        assertEquals(listOf("try again CD_CVM"), answer(0x6986))
        assertEquals(listOf("move to FAILED"), answer(0x6985))
    }
}
