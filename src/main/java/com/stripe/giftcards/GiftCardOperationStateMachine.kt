package com.stripe.giftcards

import com.stripe.currency.Amount

/**
 * A `GiftCardOperationStateMachine` implementation consumes gift card events and drives an operation
 * through its states to a result.
 */
internal interface GiftCardOperationStateMachine : GiftCardEventReceiver {

    /**
     * Called when a new Gift Card operation has been initiated.
     *
     * @param operationType The operation type
     */
    fun startOperation(operationType: GiftCardOperationType,
                       brand: GiftCardBrand,
                       amount: Amount?)

    /**
     * Reset the StateMachine
     */
    fun reset()
}
