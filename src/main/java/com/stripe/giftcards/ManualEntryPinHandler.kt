/*
 * Handles the manual PIN step: on entry it asks the event delegate to show PIN entry, then moves
 * to executing the operation once PIN entry is flagged complete.
 */
package com.stripe.giftcards

/**
 * A handler for GiftCardOperationState.MANUAL_ENTRY_PIN.
 *
 */
internal class ManualEntryPinHandler(eventDelegate: GiftCardEventDelegate): GiftCardOperationStateHandler(GiftCardOperationState.MANUAL_ENTRY_PIN, eventDelegate) {

    override fun onEnter(current: GiftCardOperationData?, from: GiftCardOperationState?) {
        super.onEnter(current, from)

        // With null data, no PIN screen is shown.
        current?.let {
            eventDelegate.showPinEntry(current.toManualEntryModel())
        }
    }

    override fun onProcessDataUpdate(new: GiftCardOperationData, old: GiftCardOperationData?) {
        // Runs only after the base handler found no result and no confirmed cancel.
        if (new.pinEntryComplete) {
            transitionTo(GiftCardOperationState.EXECUTING_OPERATION)
        }
    }
}
