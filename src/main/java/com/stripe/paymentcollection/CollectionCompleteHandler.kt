/*
 * Handles the COLLECTION_COMPLETE state. On entry it settles the final PaymentCollectionResultType
 * once, stores it and routes onward. A successful pre-dip collection that is not yet confirmed
 * waits in DISPLAY_CART_POST_COLLECTION, and a card still in the slot goes to REMOVE_CARD.
 * Anything else finishes. resolveCollectionResultType keeps an already settled result. Otherwise
 * it derives one from the charge attempt or, with no attempt, from the cancel, timeout and decline
 * flags.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.PaymentCollectionResultType
import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION_COMPLETE
import com.stripe.paymentcollection.PaymentCollectionState.DISPLAY_CART_POST_COLLECTION
import com.stripe.paymentcollection.PaymentCollectionState.FINISHED
import com.stripe.paymentcollection.PaymentCollectionState.REMOVE_CARD
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.transaction.ChargeAttempt

/**
 * Settles how the collection ended, then waits for the POS (pre-dip) and for a contact card to be
 * taken out before it finishes.
 */
internal class CollectionCompleteHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(COLLECTION_COMPLETE, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        val data = current ?: return
        // Example: a NOT_FINISHED result with an ExtendedAttempt resolves to SCA_NEEDED, while a
        // result already set to CANCELLED stays CANCELLED whatever the charge attempt.
        val result = data.resolveCollectionResultType()
        updateDataWithoutCallback(data.copy(collectionResultType = result))

        // The pre-dip wait is checked before the card slot, so a successful, unconfirmed pre-dip
        // collection goes to DISPLAY_CART_POST_COLLECTION even with a card inserted; any
        // non-success result skips that wait.
        when {
            result == PaymentCollectionResultType.SUCCESS && data.isPreDipEnabled && !data.confirmedCollection ->
                transitionTo(DISPLAY_CART_POST_COLLECTION, "Waiting for the POS to confirm the collection.")
            // Any slot state other than EMPTY counts as a card still present.
            data.cardSlotState != ContactCardSlotState.EMPTY ->
                transitionTo(REMOVE_CARD, "Card still inserted.")
            else -> transitionTo(FINISHED, "Collection completed: $result.")
        }
    }
}

/**
 * How the collection ended: the result already settled, else what the charge result, a cancel, a
 * timeout or a decline tell.
 */
internal fun PaymentCollectionData.resolveCollectionResultType(): PaymentCollectionResultType =
    collectionResultType.takeIf { it != PaymentCollectionResultType.NOT_FINISHED }
        ?: when (chargeAttempt) {
            is ChargeAttempt.CompletedAttempt.DeclinedGiftCardCharge -> PaymentCollectionResultType.ONLINE_CONFIRMATION_DECLINED
            is ChargeAttempt.CompletedAttempt.InvalidCollectedData -> PaymentCollectionResultType.DEVICE_FAILURE
            is ChargeAttempt.CompletedAttempt, ChargeAttempt.PendingNextActionAttempt -> PaymentCollectionResultType.SUCCESS
            is ChargeAttempt.ExtendedAttempt -> PaymentCollectionResultType.SCA_NEEDED
            // With no charge attempt, the flags are checked in order: cancelled, timed out,
            // declined. Both isCancelled and isTimedOut true gives CANCELLED; none true gives
            // DEVICE_FAILURE.
            null -> when {
                isCancelled -> PaymentCollectionResultType.CANCELLED
                isTimedOut -> PaymentCollectionResultType.TIMEOUT
                isDeclined -> PaymentCollectionResultType.DEVICE_DECLINED
                else -> PaymentCollectionResultType.DEVICE_FAILURE
            }
        }
