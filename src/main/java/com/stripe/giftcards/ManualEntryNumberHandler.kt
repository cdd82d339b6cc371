/*
 * Handles the manual card-number step: on entry it asks the event delegate to show number entry,
 * then moves to PIN entry once a card number arrives.
 */
package com.stripe.giftcards

/**
 * A handler for GiftCardOperationState.MANUAL_ENTRY_NUMBER.
 *
 */
internal class ManualEntryNumberHandler(eventDelegate: GiftCardEventDelegate): GiftCardOperationStateHandler(GiftCardOperationState.MANUAL_ENTRY_NUMBER, eventDelegate) {

    override fun onEnter(current: GiftCardOperationData?, from: GiftCardOperationState?) {
        super.onEnter(current, from)

        // With null data, no entry screen is shown.
        current?.let {
            eventDelegate.showNumberEntry(current.toManualEntryModel())
        }
    }

    override fun onProcessDataUpdate(new: GiftCardOperationData, old: GiftCardOperationData?) {
        // Runs only after the base handler found no result and no confirmed cancel.
        if (new.cardNumber != null) {
            transitionTo(GiftCardOperationState.MANUAL_ENTRY_PIN)
        }
    }
}
