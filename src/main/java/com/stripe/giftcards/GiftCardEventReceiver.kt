/*
 * Inbound events for the gift card flow: typed or swiped card entry, swipe progress and failures,
 * completion, and hardware or merchant cancellation.
 */
package com.stripe.giftcards

interface GiftCardEventReceiver {

    fun onManualEntryRequested()

    fun onGiftCardNumberEntered(number: String)
    fun onGiftCardPinEntered(pin: String?)

    fun onMagStripeSwipe(encryptedTrackData: GiftCardCollectionData.EncryptedTrackData)

    fun onOperationComplete(result: GiftCardOperationResult)

    fun notifyHardwareCancel()
    fun notifyMerchantCancel()

    fun onWaitingForCardSwipe()
    fun onSwipeError(error: GiftCardSwipeError)
    fun onSwipeTimeout()
}
