package com.stripe.giftcards

import com.stripe.currency.Amount

/**
 * Represents the result of a Gift Card operation.
 *
 */
sealed class GiftCardOperationResult {
    /**
     * An operation that failed.
     */
    data class Failure(val reason: GiftCardOperationFailureReason = GiftCardOperationFailureReason.UNKNOWN,
                       private val failedAtState: GiftCardOperationState = GiftCardOperationState.EMPTY,
                       val operationType: GiftCardOperationType,
                       val remainingBalance: Amount? = null): GiftCardOperationResult()
}
