/*
 * On entry, starts polling the contact slot when a card is in it. On each update it then shows the
 * remove-card screen until the slot reports EMPTY. Once the slot is empty, it clears the failed
 * attempt's results from the data and returns to COLLECTION. A cancellation goes to CANCEL at any
 * point.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.hardware.paymentcollection.RecoverableError
import com.stripe.hardware.paymentcollection.RemoveCardModel
import com.stripe.paymentcollection.PaymentCollectionState.CANCEL
import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION
import com.stripe.paymentcollection.PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN
import com.stripe.paymentcollection.log.PaymentCollectionLogger

/**
 * After a failed read or PIN entry: asks for a contact card to be taken out, then clears what the
 * failed attempt left and collects again.
 */
internal class PrepareToCollectAgainHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(PREPARE_TO_COLLECT_AGAIN, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        current?.let {
            // Polling is started only here, once. Any slot state other than EMPTY counts as a card
            // still inserted.
            if (it.cardSlotState != ContactCardSlotState.EMPTY) {
                sendEventToCheckCardUntilRemoved()
            }
            // Runs the check at once, so an already empty slot resets and collects again without
            // waiting for an update.
            onPaymentCollectionDataUpdate(it, it)
        }
    }

    override fun onPaymentCollectionDataUpdate(data: PaymentCollectionData, old: PaymentCollectionData?) {
        super.onPaymentCollectionDataUpdate(data, old)

        when {
            data.isCancelled -> transitionTo(CANCEL, "Payment is cancelled.")
            // Yields the remove-card screen again, with a processing error, on every update while
            // the card stays in.
            data.cardSlotState != ContactCardSlotState.EMPTY ->
                yieldEvent(
                    PresentRemoveCardEvent(
                        model = RemoveCardModel(
                            amount = data.amount,
                            selectedLanguage = data.selectedLanguage,
                            recoverableError = RecoverableError.PROCESSING_ERROR,
                        ),
                    ),
                )
            else -> {
                // Written before the transition so COLLECTION starts from the cleared data. Fields
                // not listed here, such as amount, selected language and charge attempt, are kept.
                updateDataWithoutCallback(
                    data.copy(
                        onlineAuthorizationData = null,
                        hardwareTransactionResult = null,
                        badCardRead = false,
                        isDeclined = false,
                        isIccCardRemoved = false,
                        magStripeReadResult = null,
                        pinEntryStatus = PinEntryStatus.NotRequested,
                        pinEntryRetryReason = null,
                        pinAsterisks = 0,
                        userPaymentConfirmationStatus = UserPaymentConfirmationStatus.NotRequested,
                    ),
                )
                transitionTo(COLLECTION, "Collecting again.")
            }
        }
    }
}
