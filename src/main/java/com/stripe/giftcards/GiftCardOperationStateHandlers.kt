/*
 * Builds the manual-entry screen model from the operation type and load amount.
 */
package com.stripe.giftcards

internal fun GiftCardOperationData.toManualEntryModel(): GiftCardManualEntryModel = GiftCardManualEntryModel(
        operationType=this.operationType,
        amount=this.loadAmount
)
