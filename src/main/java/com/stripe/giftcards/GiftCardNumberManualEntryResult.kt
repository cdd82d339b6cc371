/*
 * Sealed results of number entry, each exposing the entered number.
 */
package com.stripe.giftcards

sealed class GiftCardNumberManualEntryResult : GiftCardManualEntryScreenResult() {
    abstract val number: String
}
