/*
 * Handles CONFIGURE_READER. Entering it asks the delegate to set up the reader for a swipe, and
 * once the data shows isWaitingForCard it moves to AWAITING_CARD_SWIPE.
 */
package com.stripe.giftcards

internal class ConfigureReaderHandler(
    eventDelegate: GiftCardEventDelegate
) : GiftCardOperationStateHandler(
    state = GiftCardOperationState.CONFIGURE_READER,
    eventDelegate = eventDelegate,
) {

    override fun onEnter(
        current: GiftCardOperationData?,
        from: GiftCardOperationState?
    ) {
        super.onEnter(current, from)
        eventDelegate.configureReaderForSwipe()
    }

    override fun onProcessDataUpdate(
        new: GiftCardOperationData,
        old: GiftCardOperationData?
    ) {
        super.onProcessDataUpdate(new, old)

        if (new.isWaitingForCard) {
            transitionTo(GiftCardOperationState.AWAITING_CARD_SWIPE)
        }
    }
}
