/*
 * Result of a gift card swipe holding encrypted track data, its ksn and the tipping end state;
 * toString masks the first two.
 */
package com.stripe.paymentcollection

import com.stripe.paymentcollection.tipping.TippingState

internal data class GiftCardSwipeResult(
    val encryptedTrackData: String,
    val ksn: String,
    val tipResult: TippingState.EndState,
) : PaymentCollectionResult() {
    override fun toString(): String {
        return "GiftCardSwipeResult(" +
                "encryptedTrackData=██, " +
                "ksn=██, " +
                "tipResult=$tipResult)"
    }
}
