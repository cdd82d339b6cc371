/*
 * Handler for the idle EMPTY state, adding no behaviour beyond the base handler.
 */
package com.stripe.giftcards

internal class EmptyHandler(
    eventDelegate: GiftCardEventDelegate
) : GiftCardOperationStateHandler(
    state = GiftCardOperationState.EMPTY,
    eventDelegate = eventDelegate,
)
