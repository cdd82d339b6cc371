/*
 * Runs the gift card operation once card details are available. On entering this state it chooses
 * between the typed number and PIN and the swiped encrypted track. It then asks the delegate to
 * show processing and perform the operation. If neither source is usable, it records a bad swipe
 * and sends the flow back to reader configuration.
 */
package com.stripe.giftcards

internal class ExecutingOperationHandler(
    eventDelegate: GiftCardEventDelegate
) : GiftCardOperationStateHandler(
    state = GiftCardOperationState.EXECUTING_OPERATION,
    eventDelegate = eventDelegate,
) {

    override fun onEnter(
        current: GiftCardOperationData?,
        from: GiftCardOperationState?
    ) {
        super.onEnter(current, from)

        // With no operation data there is nothing to run, so entry stops after the base handling.
        val data = current ?: return

        // A complete manual entry (number and PIN) wins; otherwise the swiped track data
        // is used, provided it carries both the encrypted track and the KSN.
        val collectionData = when {
            data.cardNumber.isNullOrBlank()
                || !data.pinEntryComplete -> data.encryptedTrackData?.takeIf {
                it.encryptedTrack2.isNotBlank() &&
                    it.ksn.isNotBlank()
            }

            else -> GiftCardCollectionData.ManualEntry(
                data.cardNumber,
                data.pin
            )
        }

        // Reached when manual entry is incomplete and the swipe is missing or has a blank track or
        // KSN. Clearing the track data keeps it from being reused after the retry.
        if (collectionData == null) {
            updateDataWithoutCallback(
                data.copy(
                    isWaitingForCard = false,
                    swipeError = GiftCardSwipeError.BAD_SWIPE,
                    encryptedTrackData = null,
                )
            )
            transitionTo(GiftCardOperationState.CONFIGURE_READER)
            return
        }

        eventDelegate.showProcessing(data)

        eventDelegate.requestExecuteOperation(
            collectionData,
            data.operationType,
            data.brand,
            data.loadAmount,
        )
    }
}
