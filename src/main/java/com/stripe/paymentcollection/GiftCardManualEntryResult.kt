/*
 * Holds a manually entered gift card number, an optional PIN, and the final tipping state.
 */
package com.stripe.paymentcollection

import com.stripe.paymentcollection.tipping.TippingState

/**
 * Result of manual gift card entry
 */
internal data class GiftCardManualEntryResult(
    val number: String,
    val pin: String?,
    val tipResult: TippingState.EndState
) : PaymentCollectionResult() {
    /**
     * Masks number and PIN so that printing this result shows only tipResult.
     */
    override fun toString(): String {
        return "GiftCardManualEntryResult(number=██, pin=██, tipResult=$tipResult)"
    }

}
