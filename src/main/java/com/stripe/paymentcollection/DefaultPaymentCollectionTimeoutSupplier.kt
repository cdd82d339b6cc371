/*
 * Maps each payment collection state to how long it may last before timing out, or to null when
 * this supplier gives that state no timeout. Only surcharge consent reads the collection data;
 * every other state maps to a fixed value whatever the data holds.
 */
package com.stripe.paymentcollection

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class DefaultPaymentCollectionTimeoutSupplier : PaymentCollectionTimeoutSupplier {
    override fun get(state: PaymentCollectionState, data: PaymentCollectionData?): Duration? {
        return when (state) {
            // Surcharge consent gets 60 seconds when the device capability reports that it
            // directly controls screen input, and 90 seconds otherwise. This includes the case
            // where data, its capability or the flag is null, because the safe-call chain then
            // compares null with true and yields false.
            PaymentCollectionState.SURCHARGE_CONSENT ->
                if (data?.deviceCapability?.directlyControlsScreenInput == true) {
                    60.seconds
                } else {
                    90.seconds
                }

            PaymentCollectionState.PAYMENT_CONFIRMATION,
            PaymentCollectionState.RECOVERABLE_ERROR_SUMMARY,
            PaymentCollectionState.PROCESSING,
            PaymentCollectionState.CANCEL -> 30.seconds

            PaymentCollectionState.ONLINE_AUTHORIZATION,
            PaymentCollectionState.ONLINE_CONFIRMATION,
            PaymentCollectionState.NON_CARD_PAYMENT_METHOD_CONFIRMATION,
            PaymentCollectionState.PASSTHROUGH_CONFIRMATION,
            PaymentCollectionState.DCC_SELECTION,
            PaymentCollectionState.INSTALLMENT_SELECTION,
            PaymentCollectionState.FLEET_PROMPTING -> 60.seconds

            // These states return null, so no duration is supplied for them. The when has no else
            // branch, so a newly added state value will not compile until it is placed in one of
            // these groups.
            PaymentCollectionState.EMPTY,
            PaymentCollectionState.TIPPING_SELECTION,
            PaymentCollectionState.DISPLAY_CART_PRE_COLLECTION,
            PaymentCollectionState.DISPLAY_CART_POST_COLLECTION,
            PaymentCollectionState.COLLECTION,
            PaymentCollectionState.APPLICATION_SELECTION,
            PaymentCollectionState.LANGUAGE_SELECTION,
            PaymentCollectionState.ACCOUNT_SELECTION,
            PaymentCollectionState.PIN_ENTRY,
            PaymentCollectionState.NFC_UID_COLLECTION,
            PaymentCollectionState.MAGSTRIPE_PIN_ENTRY,
            PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN,
            PaymentCollectionState.RESET_INTERFACES,
            PaymentCollectionState.ONLINE_AUTHORIZATION_MAG_STRIPE,
            PaymentCollectionState.REMOVE_CARD,
            PaymentCollectionState.COLLECTION_COMPLETE,
            PaymentCollectionState.TIMEOUT,
            PaymentCollectionState.FINISHED,
            PaymentCollectionState.MANUAL_ENTRY,
            PaymentCollectionState.COLLECT_PAYMENT_METHOD_API_ERROR,
            PaymentCollectionState.NON_CARD_PAYMENT_METHOD_SELECTION,
            PaymentCollectionState.NON_CARD_PAYMENT_METHOD_ACTION_REQUIRED,
            PaymentCollectionState.DONATION_COLLECTION,
            PaymentCollectionState.GIFT_CARD_OPERATION -> null
        }
    }
}
