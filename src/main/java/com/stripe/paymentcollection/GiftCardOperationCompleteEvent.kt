/*
 * Event carrying the result of a finished gift card operation.
 */
package com.stripe.paymentcollection

import com.stripe.giftcards.GiftCardOperationResult

internal data class GiftCardOperationCompleteEvent(
    val result: GiftCardOperationResult,
) : UserInteractionEvent()
