/*
 * Turns the gift card flow's callbacks into payment collection events, each sent through the one
 * PaymentCollectionEventDelegate it is given. Swipe setup and swipe prompts both describe a gift
 * card transaction read by magstripe only, with zero USD as the amount. Number entry sends two
 * events in a fixed order: the reader is stopped first, then the entry screen is presented. The
 * class keeps no state, so callbacks can arrive in any order and each one only emits events.
 */
package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.giftcards.GiftCardBrand
import com.stripe.giftcards.GiftCardCollectionData
import com.stripe.giftcards.GiftCardEventDelegate
import com.stripe.giftcards.GiftCardManualEntryModel
import com.stripe.giftcards.GiftCardOperationData
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.giftcards.GiftCardSwipePrompt
import com.stripe.hardware.ReaderConfiguration
import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.emv.CancellationPhase
import com.stripe.hardware.emv.EmvTransactionType
import com.stripe.hardware.paymentcollection.CollectionModel
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.RecoverableError
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.stripeterminal.external.models.DeviceType

/**
 * Only the event delegate passed in here receives the events.
 */
internal class PaymentCollectionGiftCardEventDelegate(
    private val eventDelegate: PaymentCollectionEventDelegate,
) : GiftCardEventDelegate {
    /**
     * Asks for a magstripe-only gift card read with a zero USD amount. The read uses traditional
     * EMV type, no scheme filtering, no online handling, no card types and automatic application
     * selection, with an unknown device type and no location.
     */
    override fun configureReaderForSwipe() {
        eventDelegate.onHandlePaymentCollectionEvent(
            ConfigureReaderEvent(
                config = generateConfigureReaderEvent(
                    supportedReaderInterface = setOf(ReaderInterface.MAGSTRIPE),
                    requestedAmount = Amount(0, CurrencyCode.USD),
                    transactionType = TransactionType.GIFT_CARD,
                    emvTransactionType = EmvTransactionType.TRADITIONAL,
                    filterEmvSchemes = false,
                    onlineHandlingRequired = false,
                    discoveryDeviceType = DeviceType.UNKNOWN,
                    discoveryStripeLocationId = null,
                    applicableCardTypes = emptyList(),
                    isRestoredConfiguration = false,
                    applicationSelectionType = ReaderConfiguration.ApplicationSelectionType.AUTO
                )
            )
        )
    }

    /**
     * Only the collected card data goes into the result event, which passes it on to the payment
     * collection flow.
     */
    override fun requestExecuteOperation(
        collectionData: GiftCardCollectionData,
        operationType: GiftCardOperationType,
        brand: GiftCardBrand,
        amount: Amount?
    ) {
        eventDelegate.onHandlePaymentCollectionEvent(GiftCardCollectionResultEvent(collectionData))
    }

    override fun showNumberEntry(model: GiftCardManualEntryModel) {
        // The collection-phase stop is sent before the number entry screen, so magstripe reading
        // ends before manual entry is shown.
        eventDelegate.onHandlePaymentCollectionEvent(StopReaderEvent(CancellationPhase.COLLECTION))
        eventDelegate.onHandlePaymentCollectionEvent(PresentGiftCardNumberEntryEvent(model))
    }

    override fun showPinEntry(model: GiftCardManualEntryModel) {
        // PIN entry only presents its screen and sends no stop event, unlike number entry.
        eventDelegate.onHandlePaymentCollectionEvent(PresentGiftCardPinEntryEvent(model))
    }

    override fun showProcessing(data: GiftCardOperationData) {
        // The processing event is a single object and carries none of the operation data.
        eventDelegate.onHandlePaymentCollectionEvent(PresentGiftCardProcessingEvent)
    }

    /**
     * The when covers the three prompts. NORMAL shows the swipe prompt with no call to action,
     * while BAD_SWIPE and TRY_AGAIN both show GIFT_CARD_SWIPE_TRY_AGAIN.
     */
    override fun showSwipePrompt(brand: GiftCardBrand, prompt: GiftCardSwipePrompt) =
        when (prompt) {
            GiftCardSwipePrompt.NORMAL ->
                eventDelegate.onHandlePaymentCollectionEvent(
                    PresentPaymentMethodEvent(
                        createSwipePromptModel(null)
                    )
                )

            GiftCardSwipePrompt.BAD_SWIPE, GiftCardSwipePrompt.TRY_AGAIN ->
                eventDelegate.onHandlePaymentCollectionEvent(
                    PresentPaymentMethodEvent(
                        createSwipePromptModel(RecoverableError.GIFT_CARD_SWIPE_TRY_AGAIN)
                    )
                )
        }

    /**
     * Both amounts are zero USD, magstripe is the only interface and the contact slot is EMPTY,
     * while card insertion is still allowed through allowCardInsertionOnMagstripeOnly.
     */
    private fun createSwipePromptModel(callToAction: RecoverableError?) =
        CollectionModel(
            TransactionType.GIFT_CARD,
            Amount(0, CurrencyCode.USD),
            Amount(0, CurrencyCode.USD),
            callToAction,
            setOf(ReaderInterface.MAGSTRIPE),
            ContactCardSlotState.EMPTY,
            false,
            true,
            null,
            emptyList(),
            false,
            null,
            false,
            allowCardInsertionOnMagstripeOnly = true
        )
}
