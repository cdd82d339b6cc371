/*
 * On entering the finished state, swaps in a fresh balance-check record of unknown brand without
 * notifying listeners, then moves straight to the empty state.
 */
package com.stripe.giftcards

internal class FinishedHandler(
    eventDelegate: GiftCardEventDelegate
) : GiftCardOperationStateHandler(
    state = GiftCardOperationState.FINISHED,
    eventDelegate = eventDelegate,
) {

    override fun onEnter(
        current: GiftCardOperationData?,
        from: GiftCardOperationState?
    ) {
        super.onEnter(current, from)
        val reset = GiftCardOperationData(
            operationType = GiftCardOperationType.CHECK_BALANCE,
            brand = GiftCardBrand.UNKNOWN,
        )
        updateDataWithoutCallback(reset)
        transitionTo(GiftCardOperationState.EMPTY)
    }
}
