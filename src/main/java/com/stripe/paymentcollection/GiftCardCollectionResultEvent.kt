package com.stripe.paymentcollection

import com.stripe.giftcards.GiftCardCollectionData

/**
 * Carries the result of gift card collection.
 */
internal data class GiftCardCollectionResultEvent(
    val collectionData: GiftCardCollectionData,
) : AutomationEvent()
