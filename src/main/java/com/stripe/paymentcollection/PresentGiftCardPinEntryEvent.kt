package com.stripe.paymentcollection

import com.stripe.giftcards.GiftCardManualEntryModel

/**
 * Contains model of gift card pin entry.
 * It is up to integrators to render a prompt by texts and rendering a numpad to provide input digits.
 *
 * @property model Model of gift card pin entry.
 */
data class PresentGiftCardPinEntryEvent(
    val model: GiftCardManualEntryModel
) : UserInteractionEvent()
