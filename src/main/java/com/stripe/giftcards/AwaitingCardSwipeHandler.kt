/*
 * Handles the AWAITING_CARD_SWIPE state. On entry it shows the brand's swipe prompt, chosen from
 * any earlier swipe error. On each data update it shows the retry prompt when TRY_AGAIN first
 * appears, moves to EXECUTING_OPERATION once track data has arrived and the reader is no longer
 * waiting, and moves to MANUAL_ENTRY_NUMBER when manual entry is requested.
 */
package com.stripe.giftcards

internal class AwaitingCardSwipeHandler(
    eventDelegate: GiftCardEventDelegate
) : GiftCardOperationStateHandler(
    state = GiftCardOperationState.AWAITING_CARD_SWIPE,
    eventDelegate = eventDelegate,
) {
    override fun onEnter(
        current: GiftCardOperationData?,
        from: GiftCardOperationState?
    ) {
        super.onEnter(current, from)

        current?.let {
            eventDelegate.showSwipePrompt(
                brand = it.brand,
                prompt = toSwipePrompt(it.swipeError)
            )
        }
    }

    override fun onProcessDataUpdate(
        new: GiftCardOperationData,
        old: GiftCardOperationData?
    ) {
        // Comparing with old shows the retry prompt only when TRY_AGAIN first appears, not on
        // every later update that still carries it.
        if (new.swipeError == GiftCardSwipeError.TRY_AGAIN &&
            old?.swipeError != GiftCardSwipeError.TRY_AGAIN) {

            eventDelegate.showSwipePrompt(
                brand = new.brand,
                prompt = GiftCardSwipePrompt.TRY_AGAIN
            )
        }

        if (new.encryptedTrackData != null && !new.isWaitingForCard) {
            transitionTo(GiftCardOperationState.EXECUTING_OPERATION)
        }
        if (new.manualEntryRequested) {
            transitionTo(GiftCardOperationState.MANUAL_ENTRY_NUMBER)
        }
    }
}
