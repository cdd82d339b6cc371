/*
 * Typed card number and optional PIN; toString masks both values.
 */
package com.stripe.giftcards

data class GiftCardManualEntryData(
    val number: String,
    val pin: String?
) {
    override fun toString(): String = "GiftCardManualEntryData(number=██, pin=██)"
}
