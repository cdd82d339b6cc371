package com.stripe.paymentcollection

import com.stripe.giftcards.GiftCardManualEntryModel

/**
 * Contains model of manual gift card number entry.
 * It is up to integrators to render a prompt by texts/button titles and entry flow observing progress model.
 *
 * @property model Model of manual gift card number entry.
 */
data class PresentGiftCardNumberEntryEvent(
    val model: GiftCardManualEntryModel
) : UserInteractionEvent()
