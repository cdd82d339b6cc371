/*
 * Runs DefaultGiftCardOperationStateMachine, built by its Dagger module with one handler per
 * state, through swipe, manual entry, swipe errors and cancels. Every handler shares one
 * RecordingDelegate, so the list of delegate calls is the trace of what the machine showed and
 * asked for, in order. After an operation finishes, times out or is cancelled, isActive turns
 * false and a new operation may be started on the same machine.
 */
package com.stripe.giftcards

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.giftcards.dagger.GiftCardOperationStateMachineModule
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.NoTraces
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GiftCardOperationStateMachineTest {
    private val delegate = RecordingDelegate()
    /**
     * All seven handlers get the same delegate; the logger factory returns NoTraces for every
     * name.
     */
    private val machine = with(GiftCardOperationStateMachineModule) {
        providesGiftCardOperationStateMachine(
            providesEmptyHandler(delegate),
            providesConfigureReaderHandler(delegate),
            providesAwaitingCardSwipeHandler(delegate),
            providesManualEntryNumberHandler(delegate),
            providesManualEntryPinHandler(delegate),
            providesExecutingOperationHandler(delegate),
            providesFinishedHandler(delegate),
            object : LoggerFactory {
                override fun create(name: String) = NoTraces
            },
        )
    }
    private val amount = Amount(2500, CurrencyCode.USD)
    /**
     * Encrypted track data with a KSN; swipeErrorsReconfigureOrPromptAgain blanks the KSN to get
     * the failing case.
     */
    private val track = GiftCardCollectionData.EncryptedTrackData("ENCTRACK2", "FFFF0001", "6006********1234")

    @Test
    fun swipedCardRunsTheOperationAndFinishes() {
        // Starting configures the reader; onWaitingForCardSwipe then shows the NORMAL prompt.
        machine.startOperation(GiftCardOperationType.CHECK_BALANCE, GiftCardBrand.SVS, amount)
        machine.onWaitingForCardSwipe()
        machine.onMagStripeSwipe(track)
        val failure = GiftCardOperationResult.Failure(
            reason = GiftCardOperationFailureReason.INSUFFICIENT_BALANCE,
            operationType = GiftCardOperationType.CHECK_BALANCE,
        )
        // Even a failure result ends the operation; no further delegate call follows.
        machine.onOperationComplete(failure)

        // "processing" comes before "execute", both from the single swipe.
        assertEquals(
            listOf("configure", "prompt SVS NORMAL", "processing", "execute $track CHECK_BALANCE SVS $amount"),
            delegate.calls,
        )
        // FINISHED resets the data and returns to EMPTY, so a new operation may start.
        assertFalse((machine as DefaultGiftCardOperationStateMachine).isActive())
        // A fresh start is accepted and configures again.
        machine.startOperation(GiftCardOperationType.REDEMPTION, GiftCardBrand.GIVEX, null)
        assertEquals("configure", delegate.calls.last())
    }

    @Test
    fun manualEntryCollectsNumberAndOptionalPin() {
        machine.startOperation(GiftCardOperationType.REDEMPTION, GiftCardBrand.GIVEX, amount)
        machine.onGiftCardNumberEntered("1234-5678-9012") // not awaiting manual entry yet: ignored
        machine.onWaitingForCardSwipe()
        machine.onManualEntryRequested()
        machine.onGiftCardNumberEntered("1234 5678") // under 12 digits: stays on number entry
        // Only digits are kept, so "1234-5678-9012" becomes the 12-digit number 123456789012.
        machine.onGiftCardNumberEntered("1234-5678-9012")
        machine.onGiftCardPinEntered("ab") // no digits: not complete
        machine.onGiftCardPinEntered(null) // skipped: complete without a PIN

        // The same model, built from type and amount, is shown for both number and PIN entry.
        val model = GiftCardManualEntryModel(GiftCardOperationType.REDEMPTION, amount)
        assertEquals(
            listOf(
                "configure", "prompt GIVEX NORMAL", "number $model", "pin $model", "processing",
                "execute ${GiftCardCollectionData.ManualEntry("123456789012", null)} REDEMPTION GIVEX $amount",
            ),
            delegate.calls,
        )
    }

    @Test
    fun swipeErrorsReconfigureOrPromptAgain() {
        machine.startOperation(GiftCardOperationType.CHECK_BALANCE, GiftCardBrand.SVS, null)
        machine.onWaitingForCardSwipe()
        // TRY_AGAIN prompts again without reconfiguring the reader.
        machine.onSwipeError(GiftCardSwipeError.TRY_AGAIN)
        machine.onSwipeError(GiftCardSwipeError.TRY_AGAIN) // the same error prompts once
        // BAD_SWIPE sends the machine back to configuration; the following onWaitingForCardSwipe
        // then shows the BAD_SWIPE prompt.
        machine.onSwipeError(GiftCardSwipeError.BAD_SWIPE)
        machine.onWaitingForCardSwipe()
        // Track data without a KSN can't be sent: back to reader configuration.
        machine.onMagStripeSwipe(track.copy(ksn = ""))

        assertEquals(
            listOf(
                "configure", "prompt SVS NORMAL", "prompt SVS TRY_AGAIN",
                "configure", "prompt SVS BAD_SWIPE", "configure",
            ),
            delegate.calls,
        )
        // A timeout in the configuration state also ends the operation.
        machine.onSwipeTimeout()
        assertFalse((machine as DefaultGiftCardOperationStateMachine).isActive())
    }

    @Test
    fun cancelsEndOnlyWithAResult() {
        machine.startOperation(GiftCardOperationType.CHECK_BALANCE, GiftCardBrand.SVS, null)
        // A merchant cancel alone keeps the operation active.
        machine.notifyMerchantCancel()
        assertTrue((machine as DefaultGiftCardOperationStateMachine).isActive())
        // The hardware cancel is what ends it.
        machine.notifyHardwareCancel()
        assertFalse(machine.isActive())
    }

    /**
     * Each callback appends one line; showProcessing drops its data, so "processing" carries no
     * details.
     */
    private class RecordingDelegate : GiftCardEventDelegate {
        val calls = mutableListOf<String>()

        override fun showSwipePrompt(brand: GiftCardBrand, prompt: GiftCardSwipePrompt) {
            calls += "prompt $brand $prompt"
        }

        override fun showNumberEntry(model: GiftCardManualEntryModel) {
            calls += "number $model"
        }

        override fun showPinEntry(model: GiftCardManualEntryModel) {
            calls += "pin $model"
        }

        override fun showProcessing(data: GiftCardOperationData) {
            calls += "processing"
        }

        override fun configureReaderForSwipe() {
            calls += "configure"
        }

        override fun requestExecuteOperation(
            collectionData: GiftCardCollectionData,
            operationType: GiftCardOperationType,
            brand: GiftCardBrand,
            amount: Amount?,
        ) {
            calls += "execute $collectionData $operationType $brand $amount"
        }
    }

}
