/*
 * Immutable state of one gift card operation. Handlers pass it along as changed copies rather than
 * editing it in place. It holds the operation and brand, swipe progress and errors, the typed
 * number and PIN, and the result and cancel flags. Its toString masks the number and PIN and
 * relies on the track data's own masking.
 */
package com.stripe.giftcards

import com.stripe.currency.Amount

data class GiftCardOperationData(
    val operationType: GiftCardOperationType,
    val brand: GiftCardBrand,
    val loadAmount: Amount? = null,
    val isWaitingForCard: Boolean = false,
    val swipeError: GiftCardSwipeError? = null,
    val encryptedTrackData: GiftCardCollectionData.EncryptedTrackData? = null,
    val manualEntryRequested: Boolean = false,
    val cardNumber: String? = null,
    val pin: String? = null,
    val pinEntryComplete: Boolean = false,
    val recoverableFailureReason: GiftCardOperationFailureReason? = null,
    val operationResult: GiftCardOperationResult? = null,
    val isMerchantCancelled: Boolean = false,
    val kernelConfirmedCancel: Boolean = false,
) {
    override fun toString(): String {
        return "GiftCardOperationData(" +
            "operationType=$operationType, " +
            "brand=$brand, " +
            "loadAmount=$loadAmount, " +
            "isWaitingForCard=$isWaitingForCard, " +
            "swipeError=$swipeError, " +
            "encryptedTrackData=$encryptedTrackData, " +
            "manualEntryRequested=$manualEntryRequested, " +
            "cardNumber=██, " +
            "pin=██, " +
            "pinEntryComplete=$pinEntryComplete, " +
            "recoverableFailureReason=$recoverableFailureReason, " +
            "operationResult=$operationResult, " +
            "isMerchantCancelled=$isMerchantCancelled, " +
            "kernelConfirmedCancel=$kernelConfirmedCancel" +
            ")"
    }
}
