package com.stripe.giftcards

/**
 * Only the operation type and load amount reach the entry screens.
 */
internal fun GiftCardOperationData.toManualEntryModel(): GiftCardManualEntryModel = GiftCardManualEntryModel(
        type=this.operationType,
        amount=this.loadAmount
)
