/*
 * Handles the COLLECTION state. On entry it sends gift card payments to GIFT_CARD_OPERATION and
 * pending tip selection to TIPPING_SELECTION. Otherwise it configures the reader, shows the
 * payment method screen and runs the update checks on the current data at once. Each update walks
 * an ordered list of checks and acts only on the first match, mostly by moving to the state the
 * reader's data calls for. When only the card slot or waiting flag changed, it re-sends the
 * screen. On exit it may stop the reader's EMV collection, depending on the target state.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.ReaderConfiguration
import com.stripe.hardware.emv.CancellationPhase
import com.stripe.hardware.emv.EmvTransactionType
import com.stripe.hardware.magstripe.MagStripeReadSuccess
import com.stripe.hardware.paymentcollection.CollectionModel
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.paymentcollection.PaymentCollectionState.APPLICATION_SELECTION
import com.stripe.paymentcollection.PaymentCollectionState.CANCEL
import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION
import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION_COMPLETE
import com.stripe.paymentcollection.PaymentCollectionState.GIFT_CARD_OPERATION
import com.stripe.paymentcollection.PaymentCollectionState.PASSTHROUGH_CONFIRMATION
import com.stripe.paymentcollection.PaymentCollectionState.PAYMENT_CONFIRMATION
import com.stripe.paymentcollection.PaymentCollectionState.PIN_ENTRY
import com.stripe.paymentcollection.PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN
import com.stripe.paymentcollection.PaymentCollectionState.PROCESSING
import com.stripe.paymentcollection.PaymentCollectionState.RESET_INTERFACES
import com.stripe.paymentcollection.PaymentCollectionState.TIPPING_SELECTION
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.paymentcollection.tipping.TippingState
import com.stripe.stripeterminal.external.models.DeviceType

/**
 * Sets the reader up for the card and shows the payment method screen, then waits for the card: a
 * read card moves on to PROCESSING, a PIN or confirmation request to its state, a bad read to
 * PREPARE_TO_COLLECT_AGAIN.
 */
internal class CollectionHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(COLLECTION, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        current?.let {
            // == true treats a null non-card payment method as not a gift card.
            if (it.selectedNonCardPaymentMethod?.isGiftCardPaymentMethodType() == true) {
                transitionTo(GIFT_CARD_OPERATION, "Gift card selected.")
                // let is inline, so this return leaves onEnter itself, and no reader configuration
                // or screen is sent.
                return
            }
            // Checked after the gift card test, so a gift card with a pending tip goes to
            // GIFT_CARD_OPERATION.
            if (it.tippingState == TippingState.SelectionNeeded) {
                transitionTo(TIPPING_SELECTION, "Tip to select.")
                return
            }
            // Only the interfaces, amount and transaction type come from the data. The rest is
            // fixed: traditional EMV, no scheme filter, online handling required, automatic
            // application selection, no device type or location and no card type limit.
            yieldEvent(
                ConfigureReaderEvent(
                    config = generateConfigureReaderEvent(
                        supportedReaderInterface = it.readerInterfaces(),
                        requestedAmount = it.amount,
                        transactionType = it.transactionType,
                        emvTransactionType = EmvTransactionType.TRADITIONAL,
                        filterEmvSchemes = false,
                        onlineHandlingRequired = true,
                        discoveryDeviceType = DeviceType.UNKNOWN,
                        discoveryStripeLocationId = null,
                        applicableCardTypes = emptyList(),
                        isRestoredConfiguration = false,
                        applicationSelectionType = ReaderConfiguration.ApplicationSelectionType.AUTO,
                    ),
                ),
            )
            // Built from the same data, so the screen lists the same interfaces the reader was
            // configured with.
            yieldEvent(PresentPaymentMethodEvent(createCollectionModel(it)))
            // A card presented before the collection started (pre-dip) is acted on at once.
            onPaymentCollectionDataUpdate(it, it)
        }
    }

    override fun onExit(to: PaymentCollectionState) {
        super.onExit(to)

        // Whether to stop depends only on the target state passed to the helper.
        if (shouldStopHardwareEmvCollectionUponExitingCollectionState(to)) {
            yieldEvent(StopReaderEvent(CancellationPhase.COLLECTION))
        }
    }

    override fun onPaymentCollectionDataUpdate(data: PaymentCollectionData, old: PaymentCollectionData?) {
        super.onPaymentCollectionDataUpdate(data, old)

        // Checks run top to bottom, and only the first match acts; for example, data that is both
        // cancelled and declined goes to CANCEL, and a decline wins over a PIN request.
        when {
            data.isCancelled -> transitionTo(CANCEL, "Collection cancelled.")
            data.tippingState == TippingState.SelectionNeeded -> transitionTo(TIPPING_SELECTION, "Tip to edit.")
            // A true result from this helper ends the checks, with nothing further done here.
            checkForPrematureTransactionCompletionAndTransitionIfNeeded(data) -> Unit
            data.isDeclined -> transitionTo(COLLECTION_COMPLETE, "Card declined.")
            data.interfaceResetRequired -> transitionTo(RESET_INTERFACES, "Reader asks to reset its interfaces.")
            isTransactionErrorState(data) -> transitionTo(PREPARE_TO_COLLECT_AGAIN, "Card read failed.")
            // Applications offered but none picked yet; this comes before the PIN and confirmation
            // checks, so the application choice is made first.
            data.applicationList.isNotEmpty() && !data.hasSelectedApplication() ->
                transitionTo(APPLICATION_SELECTION, "Card offers applications to choose from.")
            data.pinEntryStatus is PinEntryStatus.Requested -> transitionTo(PIN_ENTRY, "PIN requested.")
            data.userPaymentConfirmationStatus is UserPaymentConfirmationStatus.Requested ->
                transitionTo(PAYMENT_CONFIRMATION, "Payment confirmation requested.")
            // Passthrough goes to confirmation only after a successful swipe read; otherwise the
            // later checks decide.
            data.transactionType == TransactionType.MAGSTRIPE_PASSTHROUGH && data.magStripeReadResult is MagStripeReadSuccess ->
                transitionTo(PASSTHROUGH_CONFIRMATION, "Card swiped for passthrough.")
            // Checked after every request state, so a pending PIN or confirmation request wins
            // over available authorization data.
            data.onlineAuthorizationData != null -> transitionTo(PROCESSING, "Card read.")
            // The identity test old !== data skips the re-send when onEnter passes one object as
            // both arguments, since the screen was just sent; a new object with an unchanged slot
            // state and waiting flag sends nothing.
            old != null && old !== data &&
                (data.cardSlotState != old.cardSlotState || data.isWaitingForCard != old.isWaitingForCard) ->
                yieldEvent(PresentPaymentMethodEvent(createCollectionModel(data)))
        }
    }

    /**
     * Computed with manual entry and offline both off, and used for both the reader configuration
     * and the screen model.
     */
    private fun PaymentCollectionData.readerInterfaces() =
        transactionType.getDesiredReaderInterfaces(deviceCapability, manualEntry = false, isOffline = false)

    /**
     * Every model built here has a null recoverableError and an empty nonCardPaymentMethods list.
     */
    private fun createCollectionModel(data: PaymentCollectionData) =
        CollectionModel(
            transactionType = data.transactionType,
            amount = data.amount,
            baseAmount = data.baseAmount,
            recoverableError = null,
            supportedReaderInterfaces = data.readerInterfaces(),
            cardSlotState = data.cardSlotState,
            enableCustomerCancellation = data.enableCustomerCancellation,
            isWaitingForCard = data.isWaitingForCard,
            selectedLanguage = data.selectedLanguage,
            nonCardPaymentMethods = emptyList(),
            isCardRepresentationRequired = data.isCardRepresentationRequired,
            tipAmount = data.tipAmount,
            isPreDipEnabled = data.isPreDipEnabled,
        )
}
