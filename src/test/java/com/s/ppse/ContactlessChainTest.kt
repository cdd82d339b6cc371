package com.s.ppse

import com.s.hex.HexEncoder
import com.stripe.stripeterminal.ContactlessCard
import com.stripe.stripeterminal.internal.common.adapter.ContactlessKernel
import com.stripe.stripeterminal.internal.common.adapter.ContactlessTransaction
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import org.junit.Assert.assertEquals
import org.junit.Test

/** The contactless steps in order on one card stand-in: PPSE, final selection, GPO, records, ODA, CVM, action analysis. */
class ContactlessChainTest {
    private fun run(cid: String, ctq: String): Pair<ContactlessTransaction, ContactlessCard> {
        val card = ContactlessCard(cid, ctq)
        return ContactlessKernel.run(card, 1000) to card
    }

    @Test
    fun theStepsRunInOrderOnTheCardsAnswersToAnOutcome() {
        // A TC; the card asks for online PIN (CTQ byte 1 b8), which the reader takes; the analysis lets the TC stand: approved offline.
        val (approved, card) = run("40", "8000")
        assertEquals(listOf(SELECT_PPSE, "00A4040007${VISA}00", GPO, "00B2010C00"), card.commands)
        assertEquals("4761739001010010", HexEncoder.encode(approved.processingData().pan!!))
        assertEquals(CardholderVerificationMethod.ONLINE_PIN, approved.processingData().outcomeParameters?.cvm)
        assertEquals(listOf("proceed"), approved.exits)
        // An ARQC stands too: the online request.
        assertEquals(listOf("proceed"), run("80", "8000").first.exits)
        // An AAC is declined.
        assertEquals(listOf("decline"), run("00", "8000").first.exits)
        // The reader requires a CVM (TTQ byte 2 b7) the card offers none of: on to the outcome.
        assertEquals(listOf("move to OUTCOME"), run("40", "0000").first.exits)
    }

    private companion object {
        const val VISA = "A0000000031010"
        const val SELECT_PPSE = "00A404000E325041592E5359532E444446303100"
        const val GPO = "80A8000002830000"
    }
}
