/*
 * Checks the answers derived from a PaymentCollectionData: whether a girocard has applications
 * left to try, which application is chosen automatically, whether one is selected, how a swipe
 * result takes PIN data, which language is used, and how PIN entry statuses and transaction
 * results map to outcomes. Each case copies one shared base and changes one or two fields, so each
 * expected value rests only on those fields.
 */
package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.hardware.emv.Application
import com.stripe.hardware.emv.TlvMap
import com.stripe.hardware.emv.TransactionResult
import com.stripe.hardware.magstripe.MagStripeReadSuccess
import com.stripe.hardware.paymentcollection.PinEntryRetryReason
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.hardware.paymentcollection.PinSound
import com.stripe.transaction.PaymentCollectionDeviceCapability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules the handlers read off the collection data: girocard application fallback, automatic
 * application choice, PIN block on a swipe, language choice, PIN entry outcomes and error results.
 */
class PaymentCollectionDataRulesTest {
    /**
     * Shared base that every case copies. The assertions made on it unchanged show its defaults:
     * no auto-select index, no selected application and no language.
     */
    private val data = PaymentCollectionData(PaymentCollectionDeviceCapability(false, false, false, emptySet()), Amount(100, CurrencyCode.EUR))
    /**
     * Passes the id as both of the first two arguments, so applications differ only by id and by
     * the last flag, auto.
     */
    private fun app(id: String, auto: Boolean = false) = Application(id, id, null, null, false, auto)

    @Test
    fun applicationRules() {
        // Only A2, at index 1, carries the auto flag.
        val apps = listOf(app("A1"), app("A2", auto = true), app("A3"))
        // A girocard transaction in which A1 has already failed, so A2 and A3 are still untried.
        val girocard = data.copy(isGirocardTransaction = true, applicationList = apps, failedApplications = listOf(apps[0]))
        assertTrue(girocard.girocardHasRemainingApplicationsToTry())
        // Once every listed application has failed, nothing is left to try. With the girocard flag
        // off the answer is false even though applications remain.
        assertFalse(girocard.copy(failedApplications = apps).girocardHasRemainingApplicationsToTry())
        assertFalse(girocard.copy(isGirocardTransaction = false).girocardHasRemainingApplicationsToTry())
        // The auto-select index is the position of the auto application in applicationList, so A2
        // gives 1.
        assertEquals(1, girocard.getAutoSelectApplicationIndex())
        assertNull(data.getAutoSelectApplicationIndex())
        // A non-null applicationLabel is enough on its own to count as a selected application.
        assertTrue(data.copy(applicationLabel = "VISA").hasSelectedApplication())
        assertFalse(data.hasSelectedApplication())
    }

    @Test
    fun swipePinBlockAndLanguage() {
        val swiped = data.copy(magStripeReadResult = MagStripeReadSuccess())
        // An Entered PIN copies the two strings passed in into the swipe result, while a cancelled
        // entry leaves the swipe result as it was read.
        assertEquals(MagStripeReadSuccess("epb", "ksn"), swiped.determineMagStripeReadResult(PinEntryStatus.Entered, "epb", "ksn"))
        assertEquals(MagStripeReadSuccess(), swiped.determineMagStripeReadResult(PinEntryStatus.Cancel, "epb", "ksn"))

        // Tag 5F2D is the EMV language preference. The chooser lambda is handed the codes read
        // from it, and last() picks en here.
        val tlv = TlvMap(mapOf("5F2D" to "6672656E"))
        // A language that is already selected wins over whatever the chooser would pick.
        assertEquals("de", data.copy(selectedLanguage = "de").determineSelectedLanguage(tlv) { "fr" })
        assertEquals("en", data.determineSelectedLanguage(tlv) { it.last() })
        // Without the tag the result is null, even though the chooser would answer fr.
        assertNull(data.determineSelectedLanguage(TlvMap(emptyMap())) { "fr" })
    }

    @Test
    fun pinEntryOutcomesAndErrorResults() {
        // An incorrect PIN resets the asterisk count to 0, while a wrong PIN length keeps the 4
        // already shown.
        assertEquals(0, PinEntryStatus.IncorrectPin.determinePinAsterisks(4))
        assertEquals(4, PinEntryStatus.WrongPinLength.determinePinAsterisks(4))
        // Only some statuses end the transaction early: a timeout maps to an abort reason, but a
        // removed chip card has none.
        assertEquals(EarlyTransactionAbortReason.PIN_ENTRY_TIMED_OUT, PinEntryStatus.Timeout.earlyAbortReason)
        assertNull(PinEntryStatus.IccRemoved.earlyAbortReason)
        assertEquals(PinEntryRetryReason.CARD_ERROR, PinEntryStatus.CardError.pinEntryRetryReason)
        assertEquals(PinSound.NONE, PinEntryStatus.CardError.toPinSound())
        assertEquals(PinSound.INCORRECT, PinEntryStatus.WrongPinLength.toPinSound())

        // A blocked card and a bad read both count as error states, but a device failure result
        // does not.
        assertTrue(isTransactionErrorState(data.copy(hardwareTransactionResult = TransactionResult.Result.CARD_BLOCKED)))
        assertTrue(isTransactionErrorState(data.copy(badCardRead = true)))
        assertFalse(isTransactionErrorState(data.copy(hardwareTransactionResult = TransactionResult.Result.DEVICE_FAILURE)))
    }
}
