/*
 * Outward calls the gift card flow makes: swipe and entry prompts, the processing view, reader
 * setup for swiping, and the request to run the operation.
 */
package com.stripe.giftcards

import com.stripe.currency.Amount

interface GiftCardEventDelegate {

    fun showSwipePrompt(
        brand: GiftCardBrand,
        prompt: GiftCardSwipePrompt,
    )

    fun showNumberEntry(model: GiftCardManualEntryModel)

    fun showPinEntry(model: GiftCardManualEntryModel)

    fun showProcessing(data: GiftCardOperationData)

    fun configureReaderForSwipe()

    fun requestExecuteOperation(
        collectionData: GiftCardCollectionData,
        operationType: GiftCardOperationType,
        brand: GiftCardBrand,
        amount: Amount?,
    )
}
