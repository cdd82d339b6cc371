/*
 * Builds the gift card operation state machine with every handler wrapping one
 * PaymentCollectionGiftCardEventDelegate, and records each event the delegate emits in order. The
 * test then drives one redemption through start, a swipe prompt, a swipe error and a manual entry
 * request. It checks the reader setup, the two swipe prompts and the last two events from the
 * recorded list.
 */
package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.giftcards.GiftCardBrand
import com.stripe.giftcards.GiftCardManualEntryModel
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.giftcards.GiftCardSwipeError
import com.stripe.giftcards.dagger.GiftCardOperationStateMachineModule
import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.emv.CancellationPhase
import com.stripe.hardware.paymentcollection.RecoverableError
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.NoTraces
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A gift card operation run through the payment collection's events: the reader is set up for a
 * swipe only, the swipe prompt and its retry are collection screens, and manual entry stops the
 * reader before the number screen.
 */
class PaymentCollectionGiftCardEventDelegateTest {
    /**
     * Every event the delegate emits, in the order emitted; the assertions index into and slice
     * this list.
     */
    private val events = mutableListOf<PaymentCollectionEvent>()

    /**
     * All seven handlers share the same delegate, so whichever handler is active, its events land
     * in the same list. The logger factory returns NoTraces for every name.
     */
    private val machine = PaymentCollectionGiftCardEventDelegate { events += it }.let { delegate ->
        with(GiftCardOperationStateMachineModule) {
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
    }

    @Test
    fun swipePromptsAndManualEntryBecomeCollectionEvents() {
        val amount = Amount(2500, CurrencyCode.USD)
        // The four calls run in this order; the event positions checked below depend on it.
        machine.startOperation(GiftCardOperationType.REDEMPTION, GiftCardBrand.GIVEX, amount)
        machine.onWaitingForCardSwipe()
        machine.onSwipeError(GiftCardSwipeError.TRY_AGAIN)
        machine.onManualEntryRequested()

        // Starting the operation configures the reader first, so the configure event is at index
        // 0.
        val config = (events[0] as ConfigureReaderEvent).config
        assertEquals(setOf(ReaderInterface.MAGSTRIPE), config.supportedReaderInterface)
        // The reader is asked for 0 in the operation's currency, not the 2500 being redeemed, with
        // the GIFT_CARD transaction type.
        assertEquals(Amount(0, CurrencyCode.USD) to TransactionType.GIFT_CARD, config.requestedAmount to config.transactionType)
        val prompts = events.filterIsInstance<PresentPaymentMethodEvent>().map { it.model }
        // The first prompt, from waiting for a swipe, has no error. The retry prompt after the
        // TRY_AGAIN swipe error carries the matching recoverable error.
        assertEquals(listOf(null, RecoverableError.GIFT_CARD_SWIPE_TRY_AGAIN), prompts.map { it.recoverableError })
        assertEquals(true, prompts.all { it.allowCardInsertionOnMagstripeOnly && it.transactionType == TransactionType.GIFT_CARD })
        // Manual entry first stops the reader in the collection phase and only then shows the
        // number entry screen, which carries the operation type and the full amount.
        assertEquals(
            listOf(
                StopReaderEvent(CancellationPhase.COLLECTION),
                PresentGiftCardNumberEntryEvent(GiftCardManualEntryModel(GiftCardOperationType.REDEMPTION, amount)),
            ),
            events.takeLast(2),
        )
    }
}
